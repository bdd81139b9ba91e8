// Stand-in for the Google Mobile Ads SDK's MediationNativeListener (its play-services-ads-api is not served here),
// which unnamed/InMobiNativeAdMapper.java holds; nothing calls it.
package com.google.android.gms.ads.mediation;

public interface MediationNativeListener {
}
