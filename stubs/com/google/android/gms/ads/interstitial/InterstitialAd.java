// Stand-in for the Google Mobile Ads SDK's InterstitialAd (its play-services-ads-api is not served here): a load
// succeeds at once and show() displays the placeholder AdActivity.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        AdActivity.show(activity, getFullScreenContentCallback());
    }
}
