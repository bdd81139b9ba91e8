/*
 * Runs SerialTask instances one at a time. pending queues waiting tasks, active holds the current
 * one, and runNext polls the next task and starts it on a single-thread pool.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialExecutor implements SerialTask.Callback {
    public final ThreadPoolExecutor executor;
    public final ArrayDeque<SerialTask> pending = new ArrayDeque<>();
    public SerialTask active = null;

    public SerialExecutor() {
        LinkedBlockingQueue workQueue = new LinkedBlockingQueue();
        // Core and maximum sizes are both 1, so at most one worker thread exists; the unbounded
        // queue never rejects a task for lack of room.
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, workQueue);
    }

    public final void runNext() {
        SerialTask poll = this.pending.poll();
        // active is replaced even when the queue is empty, so afterwards it is null until a later
        // call finds a task.
        this.active = poll;
        if (poll != null) {
            poll.executeOnExecutor(this.executor);
        }
    }
}
