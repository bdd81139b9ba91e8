/*
 * Handles a failed token refresh task. Only a FirebaseNetworkException logs the failure and calls
 * zzd on the refresher's scheduler; any other exception is ignored.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;

public final class TokenRefreshFailureListener implements OnFailureListener {
    public final TokenRefresher refresher;

    public TokenRefreshFailureListener(final TokenRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public final void onFailure(final Exception ex) {
        if (ex instanceof FirebaseNetworkException) {
            zzam.zza().v("Failure to refresh token; scheduling refresh after failure");
            this.refresher.scheduler.zzd();
        }
    }
}
