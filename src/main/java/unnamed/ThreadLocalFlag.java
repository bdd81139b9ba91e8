/*
 * Gives each thread its own Boolean, which starts as FALSE and returns to FALSE after remove.
 */
package unnamed;

public final class ThreadLocalFlag extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
