/*
 * Passes a single result or error straight to the downstream observer, while the subscription
 * handle goes into a shared AtomicReference through Cancellables.replace instead of to downstream.
 * Whoever owns that reference can therefore cancel the current upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplacingSingleObserver<T> implements ResultObserver<T> {
    public final AtomicReference<Cancellable> disposableRef;
    public final ResultObserver<? super T> downstream;

    public ReplacingSingleObserver(final AtomicReference<Cancellable> disposableRef, final ResultObserver<? super T> downstream) {
        this.disposableRef = disposableRef;
        this.downstream = downstream;
    }

    @Override
    public final void onError(final Throwable t) {
        this.downstream.onError(t);
    }
    
    @Override
    public final void onSubscribe(final Cancellable disposable) {
        // Downstream never receives onSubscribe from this observer; the handle is only stored in
        // the shared reference.
        Cancellables.replace(this.disposableRef, disposable);
    }
    
    @Override
    public final void onSuccess(final T t) {
        this.downstream.onSuccess(t);
    }
}
