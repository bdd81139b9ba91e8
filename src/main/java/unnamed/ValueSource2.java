package unnamed;

/**
 * A source that an observer of T, or of a supertype of T, subscribes to.
 */
public interface ValueSource2<T> {
    void subscribe(ValueObserver<? super T> observer);
}
