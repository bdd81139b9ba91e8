package unnamed;

import android.app.Activity;
import android.view.View;

import com.applovin.exoplayer2.i.d_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.ixtevik.curriculo.ui.resume.view.fragments.PreviewResumeFragment;

/**
 * Bridges single-method callbacks onto one stored target. Each interface method casts target to
 * the one type it serves and forwards to it, mostly to a static helper on that type. Because the
 * cast happens on every call, an instance is usable only through the method that matches its
 * target's type; any other method throws ClassCastException. No state is kept besides target.
 */
public final class CallbackDelegate
        implements CallbackFutureAdapter.Resolver, CancelSignal.OnCancelListener, SynchronizationGuard.CriticalSection, ViewCommand, FlagPredicate, Continuation, RefreshListener, ResultCallback, com.applovin.exoplayer2.c.i.a, Supplier {

    public final Object target;

    public CallbackDelegate(Object target) {
        this.target = target;
    }

    @Override
    public void onStateChanged(Object obj) {
        ResultLauncherHost this$0 = (ResultLauncherHost) target;
        ActivityResult result = (ActivityResult) obj;
        int i = ResultLauncherHost.defaultValue;
        Intrinsics.d(this$0, "this$0");
        // Only a result code of Activity.RESULT_OK triggers the view model's onResultOk callback.
        // Any other code, such as RESULT_CANCELED, is ignored, and so is a null callback.
        if (result.c == Activity.RESULT_OK) {
            ResultViewModel viewModel = (ResultViewModel) this$0.viewModelLazy.getValue();
            Function0<Unit> success = viewModel.onResultOk;
            if (success != null) {
                success.b();
            }
        }
    }

    @Override
    public boolean isCampaignEligible(Object response) {
        return CampaignCacheClient.c((CampaignCacheClient) target, (FetchEligibleCampaignsResponse) response);
    }

    @Override
    public boolean onDragHandleTouch(View view, ViewCommand.Arguments arguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view, arguments);
    }

    @Override
    public void refreshPreview() {
        BindingFragment fragment = (PreviewResumeFragment) target;
        int i = PreviewResumeFragment.defaultValue;
        // The target must be a PreviewResumeFragment whose binding is a
        // FragmentPreviewResumeBinding, or the casts throw.
        ViewVisibilityUtils.updateVisibility(((FragmentPreviewResumeBinding) fragment.getBinding()).loadingModal);
    }

    @Override
    public String describeSession(CallbackFutureAdapter.Completer completer) {
        StreamingSession this$0 = (StreamingSession) target;
        // Stores the completer on the session before returning. The returned string only labels
        // the future and embeds the session's toString.
        this$0.startStreamingCompleter = completer;
        return "StartStreamingFuture[session=" + this$0 + "]";
    }

    @Override
    public Object execute() {
        return Uploader.i((Uploader) target);
    }

    @Override
    public Object get() {
        return LocalStore.r((LocalStore) target);
    }

    @Override
    public void onCancel() {
        androidx.fragment.app.u.b this$0 = (androidx.fragment.app.u.b) target;
        Intrinsics.d(this$0, "this$0");
        this$0.a();
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i buffer) {
        ((d_2) target).a((com.applovin.exoplayer2.i.k) buffer);
    }

    @Override
    public Object then(Task task) {
        // Forwards the finished task together with the target to a static helper, and returns
        // whatever it yields as the continuation result.
        return FirebaseRemoteConfig.i((FirebaseRemoteConfig) target, task);
    }
}
