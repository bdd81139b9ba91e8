/*
 * Relays each event to the wrapped listener, but always passes the stored wrapped frame in place
 * of the frame that arrived with the event.
 */
package unnamed;

public final class ForwardingListener implements ImageFrame.Listener
{
    public final WrappedImageFrame frame;
    public final ImageFrame.Listener listener;
    
    public ForwardingListener(final WrappedImageFrame frame, final ImageFrame.Listener listener) {
        this.frame = frame;
        this.listener = listener;
    }
    
    @Override
    public final void onEvent(final ImageFrame imageFrame) {
        final WrappedImageFrame frame = this.frame;
        // getClass() acts as a null check and throws a NullPointerException before the listener is
        // called if frame is null.
        frame.getClass();
        this.listener.onEvent(frame);
    }
}
