/*
 * Memoizes one factory value per Class in a concurrent map. Under a race the factory may run more
 * than once, but putIfAbsent keeps the first stored value and every caller returns that one.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ClassValueCache<V : Any>(
    val factory: Function1<Class<*>, V>
) : AbstractClassValueCache<V>() {
    val cache: ConcurrentHashMap<Class<*>, V> = ConcurrentHashMap()

    fun getOrCompute(key: Class<*>): V {
        var value = cache.get(key)
        if (value == null) {
            val computed = factory.invoke(key)
            val previous = cache.putIfAbsent(key, computed)
            value = previous ?: computed
        }
        return value
    }
}
