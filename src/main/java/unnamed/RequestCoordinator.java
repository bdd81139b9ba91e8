/*
 * Contract for an object that coordinates image requests: it decides whether a request may set its
 * image or report a status change and receives success and failure notices. RequestState marks
 * which states are terminal.
 */
package unnamed;

import com.bumptech.glide.request.Request;

public interface RequestCoordinator {

    public enum RequestState {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        /**
         * True only for SUCCESS and FAILED; a CLEARED or PAUSED request counts as not complete.
         */
        private final boolean isComplete;

        RequestState(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isComplete() {
            return this.isComplete;
        }
    }

    boolean canNotifyStatusChanged(Request request);

    boolean canSetImage(Request request);

    RequestCoordinator getRoot();

    boolean isAnyResourceSet();

    boolean isRequestComplete(Request request);

    void onRequestFailed(Request request);

    void onRequestSucceeded(Request request);
}
