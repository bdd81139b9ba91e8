// Stand-in for the Google Mobile Ads SDK's RewardedAd (its play-services-ads-api is not served here): a load
// succeeds at once and show() displays the placeholder AdActivity; the reward (1 "reward") is granted when the
// placeholder closes, before the dismissal is reported.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = getFullScreenContentCallback();
        AdActivity.show(activity, new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(adError);
                }
            }
        });
    }
}
