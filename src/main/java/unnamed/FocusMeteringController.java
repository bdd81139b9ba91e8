/*
 * Holds metering regions, which start as empty arrays, along with the capture session, the
 * executors and a future completer used for focus and metering work. cancelTriggers sends a
 * one-off capture request that cancels pending autofocus and auto-exposure precapture triggers.
 * Nothing is sent while enabled is false.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class FocusMeteringController {
    public MeteringRectangle[] aeRegions = new MeteringRectangle[0];
    public MeteringRectangle[] afRegions = new MeteringRectangle[0];
    public MeteringRectangle[] awbRegions = new MeteringRectangle[0];
    public final CaptureSession captureSession;
    public CallbackToFutureAdapter.Completer<Void> completer = null;
    /**
     * Volatile, so a value written on one thread is seen by cancelTriggers running on another.
     */
    public volatile boolean enabled = false;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    public FocusMeteringController(CaptureSession captureSession, SchedulerHandle scheduler, ExecutorHandle executor) {
        this.captureSession = captureSession;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    public final void cancelTriggers(boolean cancelAf, boolean cancelAePrecapture) {
        if (this.enabled) {
            CaptureConfig.Builder builder = new CaptureConfig.Builder();
            // The request targets the repeating surface with template type 1, and the cancel
            // values travel as implementation options, each named after its capture request key.
            builder.useRepeatingSurface = true;
            builder.templateType = 1;
            MutableOptionsBundle options = MutableOptionsBundle.create();
            if (cancelAf) {
                CaptureRequest.Key key = CaptureRequest.CONTROL_AF_TRIGGER;
                options.insertOption(Config.Option.create(Object.class, key, "camera2.captureRequest.option." + key.getName()), CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            }
            // The AE precapture cancel is sent only on API 23 and later. Below that, the flag is
            // ignored.
            if (Build.VERSION.SDK_INT >= 23 && cancelAePrecapture) {
                CaptureRequest.Key key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                options.insertOption(Config.Option.create(Object.class, key, "camera2.captureRequest.option." + key.getName()), CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
            }
            builder.addImplementationOptions(new Camera2ImplConfig(OptionsBundle.from(options)));
            // A request is still submitted when neither cancel is added, and it then carries no
            // trigger options.
            captureSession.submitCaptureRequests(Collections.singletonList(builder.build()));
        }
    }
}
