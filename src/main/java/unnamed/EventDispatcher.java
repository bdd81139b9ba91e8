/*
 * Delivers an event to each ty5 in an iterator of subscribers by giving each one a
 * SubscriberRunnable on its executor d. PerThreadDispatcher keeps a queue and a dispatching flag
 * per thread. An event dispatched from inside a dispatch on the same thread therefore waits until
 * the current event's subscribers have all been handed off. QueuedDispatcher shares one concurrent
 * queue across threads and enqueues one entry per subscriber before draining.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Queues;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class EventDispatcher {
    public abstract void dispatch(Iterator it, Object obj);

    public static final class PerThreadDispatcher extends EventDispatcher {
        public final ThreadLocalFlag dispatching = new ThreadLocalFlag();
        public final ThreadLocalQueue queues = new ThreadLocalQueue();

        @Override
        public final void dispatch(Iterator it, Object obj) {
            Preconditions.checkNotNull(obj);
            Preconditions.checkNotNull(it);
            ThreadLocalQueue threadLocalQueue = this.queues;
            // ThreadLocalQueue gives each thread its own ArrayDeque, so other threads never see
            // this queue.
            Queue queue = (Queue) threadLocalQueue.get();
            queue.offer(new DispatchEvent(obj, it));
            ThreadLocalFlag threadLocalFlag = this.dispatching;
            // A dispatch already running on this thread drains the queue
            if (((Boolean) threadLocalFlag.get()).booleanValue()) {
                return;
            }
            // Only the outermost call sets the flag, and its loop keeps polling until the queue is
            // empty, including events offered meanwhile by nested calls on this thread.
            threadLocalFlag.set(Boolean.TRUE);
            try {
                while (true) {
                    DispatchEvent dispatchEvent = (DispatchEvent) queue.poll();
                    if (dispatchEvent == null) {
                        return;
                    }
                    Iterator<ty5> it2 = dispatchEvent.subscribers;
                    while (it2.hasNext()) {
                        ty5 next = it2.next();
                        // getClass throws NullPointerException for a null subscriber before
                        // execute is reached.
                        next.getClass();
                        next.d.execute(new SubscriberRunnable(next, dispatchEvent.event));
                    }
                }
            } finally {
                // Removing both thread locals resets the thread to not dispatching with a fresh
                // empty queue, even when execute throws; any events still queued are dropped then.
                threadLocalFlag.remove();
                threadLocalQueue.remove();
            }
        }

        public static final class DispatchEvent {
            public final Object event;
            public final Iterator<ty5> subscribers;

            public DispatchEvent(Object obj, Iterator it) {
                this.event = obj;
                this.subscribers = it;
            }
        }
    }

    public static final class QueuedDispatcher extends EventDispatcher {
        /**
         * Shared by all threads, so a thread draining it may run subscribers that another thread's
         * dispatch queued.
         */
        public final ConcurrentLinkedQueue<QueuedEvent> queue = Queues.newConcurrentLinkedQueue();

        @Override
        public final void dispatch(Iterator it, Object obj) {
            Preconditions.checkNotNull(obj);
            // All subscribers of this event are queued before any runs, and the drain loop may
            // also take entries that other threads add at the same time.
            while (it.hasNext()) {
                this.queue.add(new QueuedEvent(obj, (ty5) it.next()));
            }
            while (true) {
                QueuedEvent poll = this.queue.poll();
                if (poll == null) {
                    return;
                }
                ty5 subscriber = poll.subscriber;
                subscriber.getClass();
                subscriber.d.execute(new SubscriberRunnable(subscriber, poll.event));
            }
        }

        public static final class QueuedEvent {
            public final Object event;
            public final ty5 subscriber;

            public QueuedEvent(Object obj, ty5 subscriber) {
                this.event = obj;
                this.subscriber = subscriber;
            }
        }
    }
}
