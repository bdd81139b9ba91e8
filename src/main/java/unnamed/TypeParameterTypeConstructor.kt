/*
 * Wraps one ed6: a() returns this same instance, b() is always true, c() gives OUT_VARIANCE, and
 * getType caches ik0.s's result.
 */
package unnamed

class TypeParameterTypeConstructor(private val typeParameter: ed6) :
    od6() {
    private val lazyType: x43 by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ik0.s(typeParameter)
    }

    override fun a(kotlinTypeRefiner: d53): nd6 = this

    override fun b(): Boolean = true

    override fun c(): fk6 = fk6.OUT_VARIANCE

    override fun getType(): x43 = lazyType
}
