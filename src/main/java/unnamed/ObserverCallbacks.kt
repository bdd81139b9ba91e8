/*
 * Adapts an ObserverCache to the registry callbacks: each load is resolved by the cache together
 * with the caller-supplied updatedValues list, and completion does nothing.
 */
package unnamed

import java.util.ArrayList

class ObserverCallbacks(
    private val observerCache: ObserverCache<Any, ObserverCache.Entry<Any>>,
    private val updatedValues: ArrayList<Any>
) : ObserverRegistry.Callbacks {
    override fun onLoad(
        key: ObserverKey?,
        current: ObserverState?
    ): ObserverRegistry.Result = observerCache.resolve(
        key = key,
        current = current,
        updatedValues = updatedValues
    )

    override fun onComplete() {}
}
