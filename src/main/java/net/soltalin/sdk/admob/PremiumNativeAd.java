package net.soltalin.sdk.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.s_2;

import java.util.List;

import net.soltalin.sdk.PremiumAdSDK;

import x5.a_2;
import x5.b_2;
import x5.e_2;
import x5.f0_2;
import x5.o_2;
import x5.v_2;

public class PremiumNativeAd extends a_2 implements PremiumNativeAdListener {

    private v_2 mediationNativeAdConfiguration;
    private e_2 mediationAdLoadCallback;

    @Override
    public void initialize(Context context, b_2 initializationCompleteCallback, List<o_2> list) {

        // Completion is reported at once; no setup of its own runs first.
        initializationCompleteCallback.b();
    }

    @Override
    public void loadNativeAdMapper(v_2 mediationNativeAdConfiguration, e_2 mediationAdLoadCallback) {

        // Both values are kept so later fetch callbacks can reach them. A second load replaces
        // them, so results go to the latest callback.
        this.mediationNativeAdConfiguration = mediationNativeAdConfiguration;
        this.mediationAdLoadCallback = mediationAdLoadCallback;

        // The ad unit id comes from the server parameter stored under the key "parameter".
        String adUnitId = mediationNativeAdConfiguration.e().getString("parameter");
        SoltaLinUtils.logDebug("load nativeAd adUnitId => " + adUnitId);
        com.google.android.gms.ads.nativead.NativeAdOptions mediationNativeAdOptions = mediationNativeAdConfiguration.i();
        com.google.android.gms.ads.nativead.NativeAdOptions.Builder options = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder();
        // The publisher's settings are copied only when present; otherwise the builder keeps its
        // defaults.
        if (mediationNativeAdOptions != null) {
            options.g(mediationNativeAdOptions.e());
            options.f(mediationNativeAdOptions.d());
            options.d(mediationNativeAdOptions.b());
        }

        PremiumNativeAd ad = this;
        AdLoader builder = new AdLoader.Builder(mediationNativeAdConfiguration.b(), adUnitId)
        .withNativeAdOptions(options.a())
        .forNativeAd(built -> {
            ad.onNativeAdFetched(built);
        })
        .withAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdFailedToLoad(LoadAdError error) {
                // Load errors go straight to the stored callback without passing through
                // onAdFetchFailed, so its debug line is not logged here.
                mediationAdLoadCallback.a(error);
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
            }
        })
        .a();

        // Asks for up to 3 ads. Each ad delivered reaches onNativeAdFetched, and so onSuccess, on
        // its own.
        builder.loadAds(new AdRequest.Builder().g(), 3);
    }

    @Override
    public f0_2 getSDKVersionInfo() {
        // Reports the MobileAds.b() version as three parts, in the order a, c, b.
        s_2 sdkVersion = MobileAds.b();

        return new f0_2(sdkVersion.a(),
                sdkVersion.c(),
                sdkVersion.b());
    }

    @Override
    public f0_2 getVersionInfo() {
        // Reports this SDK's version as major, minor and micro.
        VersionInfo versionInfo = PremiumAdSDK.getVersion();
        return new f0_2(versionInfo.getMajor(),
                versionInfo.getMinor(),
                versionInfo.getMicro());
    }

    @Override
    public void onAdFetchFailed(LoadAdError adRequestError) {
        SoltaLinUtils.logDebug("Failed to fetch the native ad.");

        // Passes the error on unchanged to the callback stored by the last load.
        mediationAdLoadCallback.a(adRequestError);
    }

    @Override
    public void onNativeAdFetched(NativeAd nativeAd) {
        SoltaLinUtils.logDebug("received the native ad.");

        PremiumNativeAdMapper nativeAdMapper = new PremiumNativeAdMapper(nativeAd);
        // Before any load there is no callback, so the mapper is built and then dropped.
        if (mediationAdLoadCallback != null) {
            mediationAdLoadCallback.onSuccess(nativeAdMapper);
        }
    }
}
