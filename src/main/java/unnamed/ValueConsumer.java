/*
 * accept forwards each value to the subclass's handle, which takes Object, so the value arrives
 * without a type check.
 */
package unnamed;

public abstract class ValueConsumer<T> {
    public final void accept(T t) {
        handle(t);
    }

    public abstract void handle(Object t);
}
