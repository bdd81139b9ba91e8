/*
 * Loads, caches and places an adaptive banner ad in a container supplied by the caller.
 * loadAndShow and load build an AdView, size it with getAdSize and hand it to a listener that
 * receives this instance. showCachedAd moves the cached adView into a container only while
 * loadTime is within an hour, then clears the cache. This class only ever clears adView and never
 * writes loadTime. Both are public vars, so whatever fills the cache must set both. Each public
 * entry point returns without doing anything, and without calling any callback, when NetworkUtils
 * reports no connection.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

abstract class BannerAd(
    application: Application,
    private val adUnitId: String,
    val adSize: AdSizeConfig
) {
    /**
     * The cached banner waiting to be placed; null means nothing is cached. showCachedAd sets it
     * back to null once the view is in a container.
     */
    var adView: AdView? = null
    /**
     * Compared with System.currentTimeMillis(); left at 0, any cached view counts as expired
     * because now minus 0 is far above 3600000.
     */
    var loadTime: Long = 0
    val application: Context = application

    /**
     * The AdView always takes its unit id from here; the constructor's adUnitId is used only for
     * the debug preload in showCachedAd.
     */
    abstract fun getAdUnitId(): String

    companion object {
        @JvmStatic
        fun getAdSize(activity: Activity, size: AdSizeConfig): AdSize {
            // Converts the screen width to dp for the adaptive size, e.g. 1080 px at density 2.75
            // gives 392.7, truncated to 392.
            val defaultDisplay = activity.getWindowManager().getDefaultDisplay()
            val outMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            val adWidth = (adWidthPixels / density).toInt()
            return when (size) {
                is AdSizeConfig.Anchored -> {
                    // Anchored banners get a height chosen by the SDK for the current orientation.
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                }
                is AdSizeConfig.Inline -> {
                    val maxHeight = size.maxHeight

                    // An Inline config without maxHeight lets the SDK choose the height for the
                    // current orientation; with maxHeight the height is capped at that value.
                    if (maxHeight == null) {
                        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidth)
                    } else {
                        AdSize.getInlineAdaptiveBannerAdSize(adWidth, maxHeight)
                    }
                }
            }
        }
    }

    /**
     * Never loads; with nothing cached it only reports through onCached.
     */
    fun show(
        activity: Activity,
        container: ViewGroup,
        onCached: ShowCallback
    ) {
        showCachedAd(activity, container, onCached)
    }

    /**
     * Shows the cached banner if there is one, otherwise loads a new banner for [container].
     */
    fun loadAndShow(
        activity: Activity,
        container: ViewGroup,
        onAdLoaded: LoadCallback,
        kClassException: ErrorHandler
    ) {
        // With no connection this returns silently, so neither onAdLoaded nor kClassException is
        // called.
        if (!NetworkUtils.isConnected(application)) return

        when {
            // Only a missing cache triggers a request. The container and both callbacks go to the
            // listener rather than being used here.
            adView == null -> {
                val view = AdView(activity)
                view.adUnitId = getAdUnitId()
                view.setAdSize(getAdSize(activity, adSize))
                val adRequest = AdRequest.Builder().build()
                view.adListener = BannerAdListener(
                    this,
                    view,
                    activity,
                    container,
                    onAdLoaded,
                    kClassException
                )
                view.loadAd(adRequest)
            }
            else -> showCachedAd(activity, container, onAdLoaded)
        }
    }

    /**
     * Loads a new banner unless one is already cached.
     */
    fun load(
        activity: Activity,
        loadCallback: LoadListener?,
        kClassException: ErrorHandler
    ) {
        // The cache check comes before the network check, so a cached banner makes this a no-op
        // even offline.
        if (adView != null) return
        if (!NetworkUtils.isConnected(application)) return

        val view = AdView(activity)
        view.adUnitId = getAdUnitId()
        view.setAdSize(getAdSize(activity, adSize))

        val adRequest = AdRequest.Builder().build()
        // Unlike loadAndShow, no activity or container is given to this listener, only the error
        // handler and the optional callback.
        view.adListener = BannerAdLoadListener(
            this,
            view,
            kClassException,
            loadCallback
        )
        view.loadAd(adRequest)
    }

    /** Shows the cached banner in the container while it is still fresh. */
    fun showCachedAd(
        activity: Activity,
        container: ViewGroup,
        onCached: ShowCallback
    ) {
        if (!NetworkUtils.isConnected(application)) return

        when {
            // A cached banner is only shown if it was loaded at most an hour (3600000 ms) ago.
            adView != null && System.currentTimeMillis() - loadTime <= 3600000 -> {
                // The view is detached from any earlier parent first, because ViewGroup.addView
                // throws for a view that already has a parent.
                adView?.let {
                    val parent = it.parent
                    if (parent is ViewGroup) {
                        parent.removeView(it)
                    }
                }
                container.addView(adView)
                // hide the placeholder layout
                container.findViewById<LinearLayout>(1234)?.apply {
                    visibility = View.GONE
                }

                // Clearing the cache keeps the same view from being added to a second container;
                // the next show reports unavailable until a new banner is cached.
                adView = null
                // In debug builds only, a follow-up preload starts: Anchored sizes use the Primary
                // source and Inline sizes use Fallback.
                if (BuildConfig.DEBUG) {
                    val source = when (adSize) {
                        is AdSizeConfig.Anchored -> AdaptiveBannerLoader.AdSource.Primary
                        is AdSizeConfig.Inline -> AdaptiveBannerLoader.AdSource.Fallback
                    }
                    AdaptiveBannerLoader(
                        adUnitId,
                        source,
                        application
                    ).preload(activity)
                    AdsLogger.log(
                        "IRAds_IRBanner",
                        "Preload banner request: ${source::class.java.simpleName}"
                    )
                }
            }
            else -> {
                // A view loaded 3600001 ms ago is destroyed and reported through onExpired; with
                // no view at all, onUnavailable is called instead.
                if (adView != null && System.currentTimeMillis() - loadTime > 3600000) {
                    adView?.destroy()
                    adView = null
                    onCached.onExpired()
                } else {
                    onCached.onUnavailable()
                }
            }
        }

    }
}
