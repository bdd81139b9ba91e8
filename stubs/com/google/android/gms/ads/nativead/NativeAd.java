// Stand-in for the Google Mobile Ads SDK's NativeAd (its play-services-ads-api is not served here): the placeholder
// native ad the stand-in AdLoader hands over, with the unit it came from.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
