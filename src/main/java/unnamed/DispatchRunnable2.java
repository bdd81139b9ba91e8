/*
 * Runs one of three actions chosen by kind, each reading subject and payload as different types.
 * Kind 0 releases a camera controller and ties the caller's completer to its release future. Kind
 * 1 runs a runnable and then returns a permit to the runner. Any other kind hands an in-app
 * message to a listener helper. The kind must match the types passed, or the casts throw
 * ClassCastException.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.firebase.inappmessaging.model.InAppMessage;

public final class DispatchRunnable2 implements Runnable {

    public final int kind;

    public final Object subject;

    public final Object payload;

    public DispatchRunnable2(int kind, Object subject, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CameraController this$0 = (CameraController) subject;
                CallbackFutureAdapter.Completer completer = (CallbackFutureAdapter.Completer) payload;
                // The release future is created once and reused, so repeated releases share it; a
                // controller that is already RELEASED gets a future completed with null at once.
                if (this$0.releaseFuture == null) {
                    if (this$0.state != CameraController.InternalState.RELEASED) {
                        this$0.releaseFuture = CallbackFutureAdapter.getFuture(new ReleaseResolver(this$0));
                    } else {
                        this$0.releaseFuture = Futures.immediateFuture(null);
                    }
                }
                ListenableFuture<Void> future = this$0.releaseFuture;
                switch (this$0.state) {
                    case INITIALIZED:
                    case PENDING_OPEN:
                        // In these states no camera device may be open; a failed check throws
                        // IllegalStateException.
                        Preconditions.checkState(this$0.cameraDevice == null);
                        this$0.setState(CameraController.InternalState.RELEASING);
                        Preconditions.checkState(this$0.canFinishRelease());
                        this$0.finishRelease();
                        break;
                    case OPENING:
                    case REOPENING:
                    case RELEASING:
                    case CLOSING: {
                        boolean present = this$0.reopenHandler.cancelReopen();
                        this$0.setState(CameraController.InternalState.RELEASING);
                        // Release finishes here only when cancelReopen returns true; otherwise the
                        // state is merely set to RELEASING.
                        if (!present) {
                            break;
                        }
                        Preconditions.checkState(this$0.canFinishRelease());
                        this$0.finishRelease();
                        break;
                    }
                    case OPENED:
                        // From OPENED the state becomes RELEASING before closeCamera is called,
                        // and finishRelease is not called in this branch.
                        this$0.setState(CameraController.InternalState.RELEASING);
                        this$0.closeCamera();
                        break;
                    default:
                        this$0.debugLog("release() ignored due to being in state: " + this$0.state);
                        break;
                }
                FutureChains.propagate(true, future, completer, CameraXExecutors.directExecutor());
                break;
            }
            case 1: {
                LockedRunner runner = (LockedRunner) subject;
                Runnable runnable = (Runnable) payload;
                runner.getClass();
                runnable.run();
                // The permit is released only after runnable.run returns.
                runner.permits.release();
                return;
            }
            default: {
                DeveloperListenerManager.a((DeveloperListenerManager.b) subject, (InAppMessage) payload);
                break;
            }
        }
    }
}
