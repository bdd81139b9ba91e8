package unnamed

import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Receives the Firebase Messaging registration token of this install.
 */
class TokenReceivedHandler(private val activity: Activity) : OnSuccessListener<String> {
    override fun onSuccess(token: String) {
        AdsLogger.log("IRAds_BaseStartActivity", "FCM token received for ${activity.packageName}: $token")
    }
}
