// Stand-in for the Google Mobile Ads SDK's AdSize (its play-services-ads-api is not served here): the adaptive
// banner sizes the code asks for, as a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private static final int DEFAULT_HEIGHT = 50;
    private static final int MAX_ANCHORED_HEIGHT = 90;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Anchored banners are about 15% of the width tall, between 50 and 90 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(DEFAULT_HEIGHT, Math.min(MAX_ANCHORED_HEIGHT, width * 15 / 100)));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, DEFAULT_HEIGHT);
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, Math.min(maxHeight, DEFAULT_HEIGHT));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
