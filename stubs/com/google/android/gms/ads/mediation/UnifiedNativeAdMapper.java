// Stand-in for the Google Mobile Ads SDK's mediation UnifiedNativeAdMapper (its play-services-ads-api is not served
// here), as unnamed/InMobiNativeAdMapper.java extends it; nothing maps or tracks an ad.
package com.google.android.gms.ads.mediation;

import android.view.View;
import java.util.Map;

public abstract class UnifiedNativeAdMapper {
    private boolean overrideImpressionRecording;

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public abstract void handleClick(View view);

    public abstract void trackViews(View containerView, Map<String, View> clickableAssetViews,
                                    Map<String, View> nonClickableAssetViews);

    public abstract void untrackView(View view);
}
