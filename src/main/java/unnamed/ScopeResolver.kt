/*
 * A no-argument function that, on each call, calls i on owner.a with owner.b and returns q of that
 * result.
 */
package unnamed

internal class ScopeResolver(private val owner: g20) : Function0<Any?> {
    override fun invoke(): Any? = owner.a.i(owner.b).q()
}
