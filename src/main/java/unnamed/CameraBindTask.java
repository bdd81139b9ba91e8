package unnamed;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixtevik.curriculo.ui.camera.CameraActivity;

/**
 * Builds the preview and photo-capture use cases and binds them to the activity for the chosen
 * lens. lensFacing 0 selects the front lens; any other value selects the back.
 */
public final class CameraBindTask implements Runnable
{
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public final CameraActivity activity;
    public final int lensFacing;
    
    public CameraBindTask(final ListenableFuture<ProcessCameraProvider> cameraProviderFuture, final CameraActivity activity, final int lensFacing) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.activity = activity;
        this.lensFacing = lensFacing;
    }
    
    @Override
    public final void run() {
        try {
            final CameraActivity cameraActivity = this.activity;
            // Blocks if the provider future has not completed. Checked exceptions from get() are
            // rethrown unchecked below.
            final ProcessCameraProvider cameraProvider = this.cameraProviderFuture.get();
            final Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(cameraActivity.getBinding().viewFinder.getSurfaceProvider());
            final ImageCapture imageCapture = new ImageCapture.Builder().build();
            // Stored on the activity before binding, because the bind call reads it from there.
            cameraActivity.cameraSelector = imageCapture;
            CameraSelector lensSelector;
            if (this.lensFacing == 0) {
                lensSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
            }
            else {
                lensSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            }
            // Bind failures are caught and only printed, so the task finishes without the camera
            // bound instead of crashing.
            try {
                // Unbinds the previous use cases so switching lenses leaves one bound set.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(cameraActivity, lensSelector, preview, cameraActivity.cameraSelector);
            }
            catch (Throwable e) {
                e.printStackTrace();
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
