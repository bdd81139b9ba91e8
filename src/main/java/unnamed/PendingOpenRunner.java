/*
 * Retries opening the camera when run, but only while the controller reached through the listener
 * is still in PENDING_OPEN. In any other state it does nothing.
 */
package unnamed;

public final class PendingOpenRunner implements Runnable
{
    public final CameraAvailability.OpenListener listener;
    
    public PendingOpenRunner(final CameraAvailability.OpenListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        // The listener must be an AvailabilityCallback, or this cast throws a ClassCastException.
        final CameraController.AvailabilityCallback callback = (CameraController.AvailabilityCallback)this.listener;
        if (callback.outer.state == CameraController.InternalState.PENDING_OPEN) {
            callback.outer.tryOpen(false);
        }
    }
}
