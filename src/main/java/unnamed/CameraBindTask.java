package unnamed;

import android.util.Rational;
import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixtevik.curriculo.ui.camera.CameraActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Builds the preview and photo-capture use cases and binds them to the activity for the chosen
 * lens. lensFacing 0 selects the back lens; any other value selects the front.
 */
public final class CameraBindTask implements Runnable
{
    public final ListenableFuture cameraProviderFuture;
    public final CameraActivity activity;
    public final int lensFacing;
    
    public CameraBindTask(final ChainedFuture cameraProviderFuture, final CameraActivity activity, final int lensFacing) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.activity = activity;
        this.lensFacing = lensFacing;
    }
    
    @Override
    public final void run() {
        try {
            final CameraActivity.Companion companion = CameraActivity.Companion;
            final Future cameraProviderFuture = this.cameraProviderFuture;
            NullChecks.checkParameter(cameraProviderFuture, "$cameraProviderFuture");
            final CameraActivity cameraActivity = this.activity;
            NullChecks.checkParameter(cameraActivity, "this$0");
            // Blocks if the provider future has not completed. Checked exceptions from get() are
            // rethrown unchecked below.
            final androidx.camera.lifecycle.b cameraProvider = (androidx.camera.lifecycle.b)cameraProviderFuture.get();
            final CameraPreview.Builder previewBuilder = new CameraPreview.Builder();
            final ConfigOption aspectRatioOption = OutputConfigKeys.TARGET_ASPECT_RATIO;
            final MutableConfig previewConfig = previewBuilder.config;
            // A config may set a target aspect ratio or a target resolution, not both.
            if (previewConfig.retrieveOrDefault(aspectRatioOption, null) != null && previewConfig.retrieveOrDefault(OutputConfigKeys.TARGET_RESOLUTION, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            final CameraPreview preview = new CameraPreview(new PreviewSettings(ImmutableConfig.from(previewConfig)));
            // The default executor is set first, so a surface provider attached below runs on it.
            final CameraExecutor executor = (CameraExecutor)(preview.surfaceExecutor = CameraPreview.DEFAULT_EXECUTOR);
            preview.hasPendingRequest = false;
            final CameraPreview.SurfaceProvider surfaceProvider = ((CameraBinding)cameraActivity.getBinding()).previewView.getSurfaceProvider();
            // Surface provider changes must happen on the main thread.
            ThreadChecks.checkMainThread();
            // A null provider detaches the output and makes the preview inactive.
            if (surfaceProvider == null) {
                preview.surfaceProvider = null;
                preview.state = UseCaseBase.State.INACTIVE;
                preview.notifyState();
            }
            else {
                preview.surfaceProvider = surfaceProvider;
                preview.surfaceExecutor = executor;
                preview.state = UseCaseBase.State.ACTIVE;
                preview.notifyState();
                // A surface request that arrived before any provider was set is handed over now,
                // then cleared so it is not delivered twice.
                if (preview.hasPendingRequest) {
                    final SurfaceRequestHandle pendingRequest = preview.pendingRequest;
                    final CameraPreview.SurfaceProvider provider = preview.surfaceProvider;
                    if (provider != null && pendingRequest != null) {
                        preview.surfaceExecutor.execute(new SurfaceRequestTask(1, provider, pendingRequest));
                        preview.clearPendingRequest();
                        preview.hasPendingRequest = false;
                    }
                }
                else if (preview.attachedSize != null) {
                    preview.sessionConfig = preview.createPipeline(preview.getCameraId(), (PreviewSettings)preview.currentConfig, preview.attachedSize).build();
                    preview.updateSessionConfig();
                }
            }
            final MutableConfig captureConfig = new PhotoCapture.Builder().config;
            if (captureConfig.retrieveOrDefault(aspectRatioOption, null) != null && captureConfig.retrieveOrDefault(OutputConfigKeys.TARGET_RESOLUTION, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            final Integer bufferFormat = captureConfig.retrieveOrDefault(PhotoCaptureSettings.BUFFER_FORMAT, null);
            // An explicit buffer format wins, but it cannot be combined with a capture processor.
            // With a processor the format is 35; with neither it is 256.
            if (bufferFormat != null) {
                Checks.checkArgument(captureConfig.retrieveOrDefault(PhotoCaptureSettings.CAPTURE_PROCESSOR, null) == null, "Cannot set buffer format with CaptureProcessor defined.");
                captureConfig.insertOption(InputFormatKeys.INPUT_FORMAT, bufferFormat);
            }
            else if (captureConfig.retrieveOrDefault(PhotoCaptureSettings.CAPTURE_PROCESSOR, null) != null) {
                captureConfig.insertOption(InputFormatKeys.INPUT_FORMAT, 35);
            }
            else {
                captureConfig.insertOption(InputFormatKeys.INPUT_FORMAT, 256);
            }
            final PhotoCapture imageCapture = new PhotoCapture(new PhotoCaptureSettings(ImmutableConfig.from(captureConfig)));
            // A target resolution also fixes the crop ratio; for example, 1920x1080 gives
            // 1920/1080.
            final Size size = captureConfig.retrieveOrDefault(OutputConfigKeys.TARGET_RESOLUTION, null);
            if (size != null) {
                imageCapture.cropAspectRatio = new Rational(size.getWidth(), size.getHeight());
            }
            // At least one image must be allowed in flight. The default is 2.
            Checks.checkArgument(((Integer)captureConfig.retrieveOrDefault(PhotoCaptureSettings.MAX_OUTSTANDING_IMAGES, 2)).intValue() >= 1, "Maximum outstanding image count must be at least 1");
            Checks.checkNotNull((Executor)captureConfig.retrieveOrDefault(IoSettings.IO_EXECUTOR, CameraExecutors.io()), "The IO executor can't be null");
            final ConfigOption flashModeOption = PhotoCaptureSettings.FLASH_MODE;
            // When set, the flash mode must be 0, 1 or 2.
            if (captureConfig.containsOption(flashModeOption)) {
                final int intValue = (Integer)captureConfig.retrieve(flashModeOption);
                if (intValue != 0 && intValue != 1 && intValue != 2) {
                    throw new IllegalArgumentException(Strings.concat("The flash mode is not allowed to set: ", intValue));
                }
            }
            // Stored on the activity before binding, because the bind call reads it from there.
            cameraActivity.imageCapture = imageCapture;
            LensSelector lensSelector;
            if (this.lensFacing == 0) {
                lensSelector = LensSelector.BACK_SELECTOR;
            }
            else {
                lensSelector = LensSelector.FRONT_SELECTOR;
            }
            NullChecks.checkNotNull(lensSelector);
            Object bindResult;
            // Bind failures are caught and only printed, so the task finishes without the camera
            // bound instead of crashing.
            try {
                cameraProvider.b();
                bindResult = cameraProvider.a(cameraActivity, lensSelector, preview, cameraActivity.imageCapture);
            }
            catch (Throwable e) {
                bindResult = OutcomeFactory.failure(e);
            }
            final Throwable error = Outcome.exceptionOrNull(bindResult);
            if (error != null) {
                error.printStackTrace();
            }
        }
        catch (Throwable thrown) {
            // Any other failure, including from get(), reaches the executor unchanged.
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows checked exceptions (e.g. from Future.get()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave run() without being wrapped.
        throw (T)thrown;
    }
}
