// Stand-in for the Google Mobile Ads SDK's LoadAdError (its play-services-ads-api is not served here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
