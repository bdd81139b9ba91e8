// Part of the Google Mobile Ads stand-in (its play-services-ads-api is not served here): what the app-open,
// interstitial and rewarded stand-ins share, the content callback that their placeholder reports to.
package com.google.android.gms.ads;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }
}
