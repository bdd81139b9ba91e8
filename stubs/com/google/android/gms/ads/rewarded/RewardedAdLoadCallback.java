// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (its play-services-ads-api is not served here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
