// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (its play-services-ads-api is not served here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
