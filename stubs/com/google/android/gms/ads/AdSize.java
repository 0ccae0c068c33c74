// Stand-in for Google Mobile Ads' AdSize (the SDK is not served here): banner sizes in dp, the two fixed sizes and
// the two adaptive factories the app uses.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A full-width banner: as tall as a 320x50 banner scaled to the width, kept between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.round(width * 50f / 320f);
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }

    /** An in-content banner: a 300x250 rectangle scaled to the width, at most the screen's current height. */
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.round(width * 250f / 300f);
        int screenHeight = context.getResources().getConfiguration().screenHeightDp;
        return new AdSize(width, Math.max(50, Math.min(screenHeight, height)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
