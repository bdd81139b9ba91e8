/*
 * Reacts to a banner load aimed at a visible container: success attaches the AdView and hides the
 * placeholder before the LoadCallback hears of it, while failure reports the error first and only
 * then tells the callback.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Puts a banner loaded for a container into it, in place of the placeholder.
 */
class BannerAdListener(
    private val bannerAd: BannerAd,
    private val view: AdView,
    private val activity: Activity,
    private val container: ViewGroup,
    private val callback: LoadCallback,
    private val errorHandler: ErrorHandler,
) : AdListener() {
    override fun onAdLoaded() {
        // Compared by identity, so a later load into the same container does not add the view a
        // second time.
        if (view.parent !== container) container.addView(view)
        container.findViewById<LinearLayout>(1234)?.visibility = View.GONE
        callback.onLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        errorHandler.onError(loadAdError)
        callback.onFailed()
    }
}
