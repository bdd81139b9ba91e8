/*
 * Gives each thread its own empty ArrayDeque on its first read, and a new one after remove.
 */
package unnamed;

import com.google.common.collect.Queues;

public final class ThreadLocalQueue extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return Queues.newArrayDeque();
    }
}
