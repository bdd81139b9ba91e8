/*
 * Holds the banner layout's FrameLayout root and the inner FrameLayout that the banner view goes
 * into. Both views come from the caller, and getRoot returns the outer one.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_adaptive_banner_ad_irads inside InlineAdaptiveBannerAdView: the container the
 * banner goes in.
 */
public final class LayoutAdaptiveBannerAdIradsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout adaptiveBannerContainer;

    /**
     * No lookup or check happens here; whoever inflates the layout must pass both views in.
     */
    public LayoutAdaptiveBannerAdIradsBinding(final FrameLayout rootView, final FrameLayout adaptiveBannerContainer) {
        this.rootView = rootView;
        this.adaptiveBannerContainer = adaptiveBannerContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
