/*
 * One adapter implements four callback interfaces for unrelated callers, and each method casts the
 * stored target to the type it expects. kind chooses the branch only in attachCompleter and then;
 * onError and apply ignore it. An adapter built with a target of the wrong type throws a
 * ClassCastException when its method runs.
 */
package unnamed;

import android.graphics.RectF;
import android.widget.Toast;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.util.AsyncQueue;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.resume.view.PreviewResumeActivity;

public final class ResumeCallbacks implements CallbackToFutureAdapter.Resolver, ShapeAppearanceModel.CornerSizeUnaryOperator,
        Continuation, FailureCallback
{
    public final int kind;
    public final Object target;
    
    public ResumeCallbacks(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onError(final Throwable t) {
        final PreviewResumeActivity previewResumeActivity = (PreviewResumeActivity)this.target;
        // Shows a short toast (duration 0) with the preview error message, then closes the
        // activity.
        Toast.makeText(previewResumeActivity, R.string.preview_error, 0).show();
        previewResumeActivity.finish();
    }
    
    @Override
    public final CornerSize apply(final CornerSize cornerSize) {
        final RectF bounds = (RectF)this.target;
        final RectF sharedBounds = ShapeBounds.RECT;
        // Turns the given corner size into one that is relative to the target rectangle's bounds.
        return RelativeCornerSize.createFromCornerSize(bounds, cornerSize);
    }
    
    @Override
    public final String attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // kind 0 queues work that adds capture-request options, and any other kind stores the
        // surface's termination completer.
        switch (this.kind) {
            default: {
                final TerminableSurface surface = (TerminableSurface)this.target;
                // The completer is set under the surface's lock, so code holding the same lock
                // sees the stored value.
                synchronized (surface.lock) {
                    surface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            }
            case 0: {
                final CaptureRequestControl control = (CaptureRequestControl)this.target;
                // The completer goes to the queued task, so the future completes when the executor
                // runs that task.
                control.executor.execute(new CaptureControlTask(0, control, completer));
                return "addCaptureRequestOptions";
            }
        }
    }
    
    @Override
    public final Object then(final Task task) {
        // kind 3 delegates to the DocumentReference helper; any other kind forwards the task to
        // the AsyncQueue helper along with the completion source.
        switch (this.kind) {
            default: {
                return AsyncQueue.a((TaskCompletionSource)this.target, task);
            }
            case 3: {
                return DocumentReference.c((DocumentReference)this.target, task);
            }
        }
    }
}
