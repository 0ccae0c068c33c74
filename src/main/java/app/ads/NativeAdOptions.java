/*
 * Holds native ad request options, assembled through a nested Builder and fixed once built.
 * Builder fields start at set defaults, and each setter overwrites one and returns the same
 * builder for chaining. build() copies the current values into a new NativeAdOptions through the
 * package-private static readers. Each build() yields an independent snapshot, so later setter
 * calls do not change options already built.
 */
package app.ads;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final boolean returnUrlsForImageAssets;
    private final int imageOrientation;
    private final int mediaAspectRatio;
    private final boolean requestMultipleImages;
    private final int adChoicesPlacement;
    private final VideoOptions videoOptions;
    private final boolean requestCustomMuteThisAd;

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public int getImageOrientation() {
        return imageOrientation;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean getRequestMultipleImages() {
        return requestMultipleImages;
    }

    public boolean getReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }

    public final boolean getRequestCustomMuteThisAd() {
        return requestCustomMuteThisAd;
    }

    /**
     * Package-private, so outside app.ads instances come only from Builder.build(); every field is
     * read from the builder once, at construction.
     */
    NativeAdOptions(Builder builder) {
        this.returnUrlsForImageAssets = Builder.readReturnUrlsForImageAssets(builder);
        this.imageOrientation = Builder.readImageOrientation(builder);
        this.mediaAspectRatio = Builder.readMediaAspectRatio(builder);
        this.requestMultipleImages = Builder.readRequestMultipleImages(builder);
        this.adChoicesPlacement = Builder.readAdChoicesPlacement(builder);
        this.videoOptions = Builder.readVideoOptions(builder);
        this.requestCustomMuteThisAd = Builder.readRequestCustomMuteThisAd(builder);
    }

    public static final class Builder {
        /**
         * Stays null unless setVideoOptions is called, so getVideoOptions may return null.
         */
        private VideoOptions videoOptions;
        private boolean returnUrlsForImageAssets = false;
        /**
         * Defaults when no setter runs are image orientation -1, media aspect ratio 0, AdChoices
         * placement 1 and all three booleans false; these values pass through unchanged.
         */
        private int imageOrientation = -1;
        private int mediaAspectRatio = 0;
        private boolean requestMultipleImages = false;
        private int adChoicesPlacement = 1;
        private boolean requestCustomMuteThisAd = false;

        /**
         * Package-private static readers that the NativeAdOptions constructor uses to copy each
         * builder field.
         */
        static int readAdChoicesPlacement(Builder builder) {
            return builder.adChoicesPlacement;
        }

        static int readImageOrientation(Builder builder) {
            return builder.imageOrientation;
        }

        static int readMediaAspectRatio(Builder builder) {
            return builder.mediaAspectRatio;
        }

        static VideoOptions readVideoOptions(Builder builder) {
            return builder.videoOptions;
        }

        static boolean readRequestMultipleImages(Builder builder) {
            return builder.requestMultipleImages;
        }

        static boolean readReturnUrlsForImageAssets(Builder builder) {
            return builder.returnUrlsForImageAssets;
        }

        static boolean readRequestCustomMuteThisAd(Builder builder) {
            return builder.requestCustomMuteThisAd;
        }
        /**
         * The builder stays usable after build(), so calling build() again after more setters
         * gives a second, differently configured instance.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }

        /**
         * Setters store the given value without range checks, so any int reaches the built options
         * as it is.
         */
        public Builder setAdChoicesPlacement(int i) {
            this.adChoicesPlacement = i;
            return this;
        }

        public Builder setImageOrientation(int i) {
            this.imageOrientation = i;
            return this;
        }

        public Builder setMediaAspectRatio(int i) {
            this.mediaAspectRatio = i;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean muteThisAdConfiguration) {
            this.requestCustomMuteThisAd = muteThisAdConfiguration;
            return this;
        }

        public Builder setRequestMultipleImages(boolean b) {
            this.requestMultipleImages = b;
            return this;
        }

        public Builder setReturnUrlsForImageAssets(boolean b) {
            this.returnUrlsForImageAssets = b;
            return this;
        }

        /**
         * Stores the reference itself, so the builder and every options object built from it share
         * the same VideoOptions object.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }
    }
}
