/*
 * Forwards characteristic lookups and camera opening to the platform camera manager held by the
 * superclass. It turns each CameraAccessException into a CameraAccessFailure, so callers handle a
 * single checked exception type.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import java.util.concurrent.Executor;

public final class Camera2Helper extends CameraManagerAccess {

    public Camera2Helper(Context context, CameraManagerWrapper.Callbacks callbacks) {
        super(context, callbacks);
    }

    @Override // unnamed.CameraManagerAccess
    public final CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessFailure {
        try {
            return this.cameraManager.getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            // Lookups wrap the exception through the static factory, while openCamera below uses
            // the constructor directly.
            throw CameraAccessFailure.from(e);
        }
    }

    @Override // unnamed.CameraManagerAccess
    public final void openCamera(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessFailure {
        try {
            // With this overload, the platform delivers stateCallback events on the given
            // executor.
            this.cameraManager.openCamera(str, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }
}
