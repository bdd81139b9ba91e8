/*
 * Caches one getter and setter Method pair in a static field that stays null until assigned.
 */
package unnamed

import java.lang.reflect.Method

class ReflectionHelper {
    class MethodPair(@JvmField val getter: Method, @JvmField val setter: Method)

    companion object {
        @JvmField
        var cachedAccessors: MethodPair? = null
    }
}
