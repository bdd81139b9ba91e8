/*
 * Carries a message and its extras so that the session callback's onPostMessage runs later, on
 * whichever thread executes this Runnable.
 */
package unnamed;

import android.os.Bundle;

public final class PostMessageTask implements Runnable {
    public final PostMessageSession session;
    public final String message;
    public final Bundle extras;
    public PostMessageTask(PostMessageSession session,
                               String message,
                               Bundle extras) {
        this.session = session;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // Reads session.callback when run, not when constructed.
        session.callback.onPostMessage(message, extras);
    }
}
