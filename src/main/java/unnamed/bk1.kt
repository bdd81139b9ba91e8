/*
 * A serializable singleton coroutine context with no elements: lookups return null, folds return
 * the initial value, removal returns itself, adding another context yields that context, and
 * deserialization resolves back to this object.
 */
package unnamed

import java.io.Serializable

object bk1 : cw0, Serializable {
    private fun readResolve(): Any = bk1
    private const val serialVersionUID: Long = 0L

    override fun <E : cw0.b> A0(key: cw0.c<E>): E? = null
    override fun <R> e(initial: R, operation: Function2<R, cw0.b, R>): R = initial
    override fun x0(context: cw0): cw0 = context
    override fun f(key: cw0.c<*>): cw0 = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
