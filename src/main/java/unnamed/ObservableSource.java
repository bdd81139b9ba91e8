/*
 * Adapts a source that emits to Observers into the Subscriber interface. Each subscription wraps
 * the Subscriber in ObserverSubscriber, which passes every event through unchanged and turns
 * cancel into disposing the upstream.
 */
package unnamed;

public final class ObservableSource<T> extends Observable<T> {
  public final Source<T> source;

  public ObservableSource(Source<T> source) {
    this.source = source;
  }

  @Override public final void subscribeActual(Subscriber<? super T> s) {
    // A new wrapper for each subscriber, so each one holds its own disposable.
    ObserverSubscriber<T> parent = new ObserverSubscriber<>(s);
    source.subscribe(parent);
  }

  public static final class ObserverSubscriber<T>
      implements Observer<T>, Subscription {
    public Disposable disposable;
    public final Subscriber<? super T> downstream;

    public ObserverSubscriber(Subscriber<? super T> downstream) {
      this.downstream = downstream;
    }

    @Override public final void onSubscribe(Disposable disposable) {
      // Stored before downstream sees this subscription, so downstream can cancel as soon as it
      // receives it.
      this.disposable = disposable;
      downstream.onSubscribe(this);
    }

    @Override public final void request(long n) {
      // Ignored because observables do not support backpressure.
    }

    @Override public final void onNext(T value) {
      downstream.onNext(value);
    }

    @Override public final void onError(Throwable error) {
      downstream.onError(error);
    }

    @Override public final void cancel() {
      disposable.dispose();
    }

    @Override public final void onComplete() {
      downstream.onComplete();
    }
  }
}
