/*
 * Wraps a cancellation callback so that it runs at most once, even when invoke is called
 * repeatedly or concurrently.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class OnceInvokeHandler(val handler: Function1<Throwable?, Unit>) : CancelHandlerBase() {
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    companion object {
        /**
         * The updater finds the volatile int field by the name _invoked at runtime, so renaming
         * that field breaks it.
         */
        val INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceInvokeHandler::class.java, "_invoked")
    }
}
