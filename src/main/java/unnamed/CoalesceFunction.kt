/*
 * Returns its first argument, or the second when the first is null, through one shared
 * two-argument instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CoalesceFunction(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, default: Any?): Any? = value ?: default

    companion object {
        @JvmField
        val FIRST_NON_NULL = CoalesceFunction(2)
    }
}
