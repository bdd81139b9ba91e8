/*
 * Runnable that chooses one of four tasks by its kind code and casts target and payload to the
 * types that task needs, so callers must pair each kind with matching objects. Kind 0 feeds a
 * capture result to filters, 1 hands an event to a handler, and 3 replaces a repeating indexing
 * timer. Kind 2, and any code not listed, forwards a stream message.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

import com.google.firebase.firestore.util.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                CameraCaptureControl.CaptureListenerHolder captureListenerHolder = (CameraCaptureControl.CaptureListenerHolder) obj2;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                captureListenerHolder.getClass();
                // Matched filters are gathered in a separate set and removed after the loop,
                // because removing from hashSet2 while iterating it would throw
                // ConcurrentModificationException. A filter that returns true is therefore
                // notified once and then dropped.
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = captureListenerHolder.listeners;
                Iterator<CameraCaptureControl.CaptureFilter> it = hashSet2.iterator();
                while (it.hasNext()) {
                    CameraCaptureControl.CaptureFilter next = it.next();
                    if (next.onCaptureResult(totalCaptureResult)) {
                        hashSet.add(next);
                    }
                }
                if (!hashSet.isEmpty()) {
                    hashSet2.removeAll(hashSet);
                    return;
                }
                return;
            case 1:
                EventHost.ViewHolder viewHolder = (EventHost.ViewHolder) obj2;
                Event event = (Event) obj;
                viewHolder.outer.eventHandler.handle(event);
                return;
            case 2:
            default:
                // Kind 2 is also the default branch, so an unlisted kind lands here and needs
                // target to be this stream type.
                com.google.firebase.firestore.remote.a.c cVar = (com.google.firebase.firestore.remote.a.c) obj2;
                cVar.getClass();
                boolean isDebugEnabled = Logger.isDebugEnabled();
                com.google.firebase.firestore.remote.a aVar = cVar.this$0;
                // Logs the message with the stream's identity hash in hex, then passes the message
                // to onNext.
                if (isDebugEnabled) {
                    Logger.debug(aVar.getClass().getSimpleName(), "(%x) Stream received: %s",
                            System.identityHashCode(aVar), obj);
                }
                aVar.onNext(obj);
                return;
            case 3:
                IndexingScheduler scheduler = (IndexingScheduler) obj2;
                TimerTask timerTask = (TimerTask) obj;
                String str = IndexingScheduler.TAG;
                ParameterChecks.checkNotNull(scheduler, "this$0");
                ParameterChecks.checkNotNull(timerTask, "$indexingTask");
                try {
                    // Cancels any earlier timer first, so only one repeating indexing task runs.
                    // It then clears pendingJob and starts timerTask at once and every 1000 ms on
                    // a new Timer.
                    Timer timer = scheduler.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    scheduler.pendingJob = null;
                    Timer timer2 = new Timer();
                    timer2.scheduleAtFixedRate(timerTask, 0L, 1000L);
                    scheduler.timer = timer2;
                    return;
                } catch (Exception e) {
                    Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e);
                    return;
                }
        }
    }
}
