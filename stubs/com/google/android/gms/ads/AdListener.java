// Stand-in for the Google Mobile Ads SDK's AdListener (its play-services-ads-api is not served here): the
// stand-in AdView calls it when its banner has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
