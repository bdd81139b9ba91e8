/*
 * Wraps an InMobi native ad as a Google Mobile Ads unified native mapper: clicks are passed to the
 * InMobi ad, and view tracking resumes and pauses it. The adapter, enabled flag and listener are
 * only stored here.
 */
package unnamed;

import android.view.View;

import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.inmobi.ads.InMobiNative;

import java.util.Map;

public final class InMobiNativeAdMapper extends UnifiedNativeAdMapper {
    public final InMobiAdapter adapter;
    public final InMobiNative nativeAd;
    public final boolean enabled;
    public final MediationNativeListener listener;

    public InMobiNativeAdMapper(
            final InMobiAdapter adapter,
            final InMobiNative nativeAd,
            final Boolean enabled,
            final MediationNativeListener listener) {
        this.adapter = adapter;
        this.nativeAd = nativeAd;
        // Auto-unboxing means a null Boolean argument throws a NullPointerException here.
        this.enabled = enabled;
        this.listener = listener;

        // Tells the mediation SDK that this mapper records impressions itself rather than relying
        // on the SDK's own recording.
        setOverrideImpressionRecording(true);
    }

    @Override
    public final void handleClick(View view) {
        nativeAd.reportAdClickAndOpenLandingPage();
    }

    @Override
    public final void trackViews(View containerView,
                           Map<String, View> nonClickableContainerHashmap,
                           Map<String, View> clickableHashMap) {
        // Starting to track the views resumes the InMobi ad, and untracking pauses it again.
        nativeAd.resume();
    }

    @Override
    public final void untrackView(View view) {
        nativeAd.pause();
    }
}
