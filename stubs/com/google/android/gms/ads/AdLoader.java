// Stand-in for Google Mobile Ads' AdLoader (the SDK is not served here): loads of native ads always end in a
// no-fill error sent to the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            NoFill.report(adListener::onAdFailedToLoad);
        }
    }

    /** Like loadAd: one no-fill error, whatever the number of ads asked for. */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        loadAd(request);
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** No native ad ever loads, so the listener is never called. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /** No native ad ever loads, so the options have no effect. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
