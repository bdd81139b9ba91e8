/*
 * One class serves three callback roles, chosen by kind and by the type of target. onError reacts
 * to a failed resume preview, and describe ties a completion handle either to a closing surface
 * session or to camera shutdown. target is cast on each call, so the object passed in must match
 * the role it is used for.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.navigation.Navigation;

import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.resume.view.fragments.PreviewResumeFragment;
import com.ixtevik.curriculo.ui.resume.view.fragments.PreviewResumeFragmentCompanionHolder;

import java.io.File;

import kotlin.ResultKt;

public final class DeferredCallback implements CallbackFutureAdapter.Resolver, FailureCallback {
    public final Object target;
    public final int kind;

    public DeferredCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onError(Throwable error) {
        final PreviewResumeFragment previewResumeFragment = (PreviewResumeFragment) this.target;
        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(previewResumeFragment.requireActivity(), R.string.preview_error, 0).show();
        int i = PreviewResumeFragment.$stable;
        // The temporary preview file is deleted, and any error while deleting is wrapped and
        // discarded so that navigation still runs.
        try {
            File file = previewResumeFragment.tempFile;
            if (file != null) {
                file.delete();
            }
        } catch (Throwable deleteError) {
            ResultKt.createFailure(deleteError);
        }
        PreviewResumeFragmentCompanionHolder.Companion.getClass();
        Bundle bundle = new Bundle();
        View view = previewResumeFragment.getView();
        // Without a view, navigation is skipped; otherwise it goes to the resume models screen
        // with an empty bundle.
        if (view != null) {
            Navigation.findNavController(view).navigate(R.id.action_previewResumeFragment_to_resumeModelsFragment, bundle);
        }
    }

    // kind 0 keeps the handle on a closing surface session; any other kind waits for the shutdown future
    @Override
    public final String describe(CallbackFutureAdapter.Completer handle) {
        switch (this.kind) {
            case 0:
                SurfaceSession session = (SurfaceSession) this.target;
                session.closeHandle = handle;
                return "ClosingDeferrableSurfaceFuture[session=" + session + "]";
            default:
                CameraRuntime camera = (CameraRuntime) this.target;
                // The listener is added while initLock is held. With the direct executor,
                // ShutdownTask runs on whichever thread completes the shutdown future.
                synchronized (CameraRuntime.initLock) {
                    CameraRuntime.shutdownFuture.addListener(new ShutdownTask(0, camera, handle), CameraXExecutors.directExecutor());
                    return "CameraX shutdown";
                }
        }
    }
}
