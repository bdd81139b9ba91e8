// Stand-in for the Google Mobile Ads SDK's AdRequest (its play-services-ads-api is not served here).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
