// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (its play-services-ads-api is not served here):
// the stand-in ads call these as they show and close their placeholder.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
