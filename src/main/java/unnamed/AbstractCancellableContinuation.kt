/*
 * Base for a continuation that is also a job: it attaches to the parent job found in the given
 * context, turns each resume result into a completion state, and on completion routes a failure to
 * onCancelled or a value to onSuccess.
 */
package unnamed

abstract class AbstractCancellableContinuation<T>(
    parentContext: ExecutionContext,
    active: Boolean
) : JobCore(active), Continuation2<T>, CoroutineContextOwner {

    init {
        attachParent(parentContext.get(WorkJob.Key.singleton))
    }

    /**
     * The context holds this object itself along with the parent's elements.
     */
    final override val context: ExecutionContext = parentContext.plus(this)


    final override val coroutineContext: ExecutionContext get() = context


    override val isActive: Boolean get() = super.isActive

    final override fun resumeWith(result: Result<T>) {
        val failure = result.exceptionOrNull()
        val state = tryComplete(if (failure != null) CompletedWithError(failure) else result.getOrNull())
        // A waitingChildren state means completion is still pending on children, so handleResumed
        // is skipped for now.
        if (state === JobStateMarkers.waitingChildren) return
        handleResumed(state)
    }

    final override fun cancellationMessage(): String = javaClass.simpleName.plus(" was cancelled")

    open fun onCancelled(cause: Throwable, handled: Boolean) {}

    final override fun handleCompletionException(exception: CompletionFailure) {
        ContextExceptions.handle(context, exception)
    }

    override fun stateString(): String {
        return super.stateString()
    }

    final override fun onCompletion(state: Any?) {
        if (state is CompletedWithError) {
            val cause = state.cause
            // handled is true when the state's handled counter is nonzero.
            onCancelled(cause, CompletedWithError.handledUpdater.get(state) != 0)
        } else {
            @Suppress("UNCHECKED_CAST")
            onSuccess(state as T)
        }
    }

    open fun onSuccess(value: T) {}
}
