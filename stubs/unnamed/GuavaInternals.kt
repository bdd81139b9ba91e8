// Stands for the internals of Guava (its event bus subscribers, map views and executor wrappers, package-private
// there), under the minified or other names that the code uses, which no served package exposes under these names.
// Only the members that the code calls; a body only where a caller needs one, and then the plainest.
package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

abstract class ty5(@JvmField val d: Executor)

class SubscriberRunnable(subscriber: ty5, event: Any?) : Runnable {
    override fun run() {}
}

abstract class MapKeyView {
    @JvmField
    var tracker: EntryTracker? = null
}

abstract class EntryTracker {
    @JvmField
    var lastEntry: Map.Entry<*, *>? = null
}

abstract class ForwardingExecutorService(delegate: ExecutorService) : ExecutorService {
    abstract fun wrapTask(command: Runnable): Runnable

    abstract fun <T> wrapCallable(callable: Callable<T>): Callable<T>
}
