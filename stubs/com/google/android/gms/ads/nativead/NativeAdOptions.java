// Stand-in for Google Mobile Ads' NativeAdOptions (the SDK is not served here): options for native ad requests.
package com.google.android.gms.ads.nativead;

/**
 * Builds native ad options, but this stub stores the AdChoices placement and custom-mute request
 * with no getter to read them back, unlike the Google Mobile Ads class, which has
 * getAdChoicesPlacement and shouldRequestCustomMuteThisAd.
 */
public final class NativeAdOptions {
    private final boolean returnUrlsForImageAssets;
    private final boolean requestMultipleImages;
    private final boolean requestCustomMuteThisAd;
    private final int mediaAspectRatio;
    private final int adChoicesPlacement;

    private NativeAdOptions(Builder builder) {
        returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        requestMultipleImages = builder.requestMultipleImages;
        requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
        mediaAspectRatio = builder.mediaAspectRatio;
        adChoicesPlacement = builder.adChoicesPlacement;
    }

    public boolean shouldReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }

    public boolean shouldRequestMultipleImages() {
        return requestMultipleImages;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public static final class Builder {
        private boolean returnUrlsForImageAssets;
        private boolean requestMultipleImages;
        private boolean requestCustomMuteThisAd;
        private int mediaAspectRatio;
        private int adChoicesPlacement;

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            returnUrlsForImageAssets = returnUrls;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            this.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
