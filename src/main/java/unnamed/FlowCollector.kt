/*
 * Suspending sink that accepts each emitted value of type T.
 */
package unnamed

public interface FlowCollector<in T> {
    public suspend fun emit(value: T)
}
