/*
 * A FrameLayout that inflates its banner layout into itself when constructed and keeps a binding
 * to the required banner container. loadBanner then builds an adaptive banner loader with the
 * Fallback source and asks it to show a banner in that container. It uses the activity held by the
 * given ads instance.
 */
package com.garbetec.irinterstitial.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.ixtevik.curriculo.R
import unnamed.AdaptiveBannerLoader
import unnamed.AdsInstance
import unnamed.LayoutAdaptiveBannerAdIradsBinding

internal class InlineAdaptiveBannerAdView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context,
    attrs,
    0
) {
    private val binding: LayoutAdaptiveBannerAdIradsBinding

    init {
        val inflater = getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        inflater.inflate(R.layout.layout_adaptive_banner_ad_irads, this)
        // Inflation attached the layout as children of this view, so the container is searched
        // among them. A layout without it fails at construction rather than later in loadBanner.
        val container = ViewBindings.findChildViewById<FrameLayout>(this, R.id.adaptiveBannerContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.adaptiveBannerContainer)
            )
        binding = LayoutAdaptiveBannerAdIradsBinding(this, container)
    }

    fun loadBanner(adsInstance: AdsInstance, adUnitId: String) {
        val container = binding.adaptiveBannerContainer
        // A new loader is built on every call, and the ad unit id is passed as its unique name.
        val bannerLoader = AdaptiveBannerLoader(
            adUniqueName = adUnitId,
            adSource = AdaptiveBannerLoader.AdSource.Fallback,
            context = adsInstance.activity
        )
        bannerLoader.showBanner(
            container = container,
            activity = adsInstance.activity
        )
    }
}
