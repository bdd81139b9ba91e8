/*
 * Memoizes each factory Result in two levels of concurrent maps: first by the class lx5.k derives
 * from kClass, then by the list of type arguments, each wrapped in y23. Both levels insert with
 * putIfAbsent, so when threads race, the loser's new entry is dropped and the stored one is
 * returned to every caller.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class CachedFactory<T>(
    val factory: (y03<Any>, List<p23>) -> o23<T>
) : tc4<T> {

    val cache: ConcurrentHashMap<Class<*>, sc4<T>> = ConcurrentHashMap()

    override fun a(kClass: y03<Any>, types: ArrayList<p23>): Result<o23<T>> {
        val classCache = cache
        val type = lx5.k(kClass)
        var perClass = classCache[type]
        if (perClass == null) {
            perClass = sc4<T>()
            val previous = classCache.putIfAbsent(type, perClass)

            if (previous != null) {
                perClass = previous
            }

        }
        val results: sc4<T> = perClass
        // Lists compare element by element, so equal arguments in the same order share one entry.
        val keys = mutableListOf<y23>()
        for (p in types) {
            keys.add(y23(p))
        }

        var cached = results.a.get(keys)
        if (cached == null) {
            // Failures are cached as well, so the factory runs at most once per key.
            val result = try {
                Result.success(factory(kClass, types))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            cached = results.a.putIfAbsent(keys, result)

            if (cached == null) {
                cached = result
            }
        }
        return cached as Result<o23<T>>
    }

}
