/*
 * Works as a no-argument callback that opens the redirect URL with a view intent, then finishes
 * the activity with a fade.
 */
package com.seldadex.core.presentation.activities

import android.content.Intent
import android.net.Uri
import unnamed.RedirectUrls

internal class UrlRedirectAction(
    private val activity: ExternalRedirectActivity,
) : () -> Unit {

    override fun invoke() {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(RedirectUrls.url))
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs whether or not the launch succeeded, because launch errors are only printed.
        activity.finish()
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
