/*
 * AdMob mediation adapter that serves native ads by running a second Google AdLoader and handing
 * its result back to the mediation SDK. loadNativeAdMapper stores the mediation configuration and
 * load callback in fields, builds the loader from the server-supplied ad unit id and the caller's
 * native ad options, then starts one request. A delivered ad flows through onNativeAdFetched,
 * which wraps it in PremiumNativeAdMapper and passes it to the stored callback's onSuccess. A load
 * error goes straight to the callback's onFailure. The listener methods depend on the callback
 * field, so loadNativeAdMapper must run before they do.
 */
package net.soltalin.sdk.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import net.soltalin.sdk.PremiumAdSDK;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/**
 * Implements PremiumNativeAdListener so the loader's native ad callback can route back into this
 * adapter's own methods.
 */
public class PremiumNativeAd extends Adapter implements PremiumNativeAdListener {

    private MediationNativeAdConfiguration mediationNativeAdConfiguration;
    /**
     * Set on each loadNativeAdMapper call, so a later load replaces the callback that earlier
     * results would report to.
     */
    private MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {

        // Reports success at once; the context and mediation configurations are not used.
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadNativeAdMapper(MediationNativeAdConfiguration mediationNativeAdConfiguration,
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {

        this.mediationNativeAdConfiguration = mediationNativeAdConfiguration;
        this.mediationAdLoadCallback = mediationAdLoadCallback;

        // The ad unit id comes from the server parameter keyed "parameter" and selects what the
        // inner AdLoader requests.
        String adUnitId = mediationNativeAdConfiguration.getServerParameters().getString("parameter");
        SoltaLinUtils.logDebug("load nativeAd adUnitId => " + adUnitId);
        com.google.android.gms.ads.nativead.NativeAdOptions mediationNativeAdOptions = mediationNativeAdConfiguration.getNativeAdOptions();
        com.google.android.gms.ads.nativead.NativeAdOptions.Builder options = new com.google.android.gms.ads.nativead.NativeAdOptions.Builder();
        // Options are copied only when the mediation request supplies them; otherwise the
        // builder's defaults apply.
        if (mediationNativeAdOptions != null) {
            options.setReturnUrlsForImageAssets(mediationNativeAdOptions.shouldReturnUrlsForImageAssets());
            options.setRequestMultipleImages(mediationNativeAdOptions.shouldRequestMultipleImages());
            options.setMediaAspectRatio(mediationNativeAdOptions.getMediaAspectRatio());
        }

        // Captures the adapter so the lambda below forwards each built ad into onNativeAdFetched.
        PremiumNativeAd ad = this;
        AdLoader builder = new AdLoader.Builder(mediationNativeAdConfiguration.getContext(), adUnitId)
        .withNativeAdOptions(options.build())
        .forNativeAd(built -> {
            ad.onNativeAdFetched(built);
        })
        .withAdListener(new AdListener() {
            // Every override here except onAdFailedToLoad only defers to AdListener's default
            // behaviour.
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
                // Uses the callback captured as a parameter, so loader errors bypass
                // onAdFetchFailed and its debug log.
                mediationAdLoadCallback.onFailure(error);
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
        .build();

        // Asks for a single ad. The ad delivered reaches onNativeAdFetched, and so onSuccess, on
        // its own.
        builder.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public com.google.android.gms.ads.VersionInfo getSDKVersionInfo() {
        // Reports the MobileAds.getVersion() version as major, minor and micro.
        com.google.android.gms.ads.VersionInfo sdkVersion = MobileAds.getVersion();

        return new com.google.android.gms.ads.VersionInfo(sdkVersion.getMajorVersion(),
                sdkVersion.getMinorVersion(),
                sdkVersion.getMicroVersion());
    }

    @Override
    public com.google.android.gms.ads.VersionInfo getVersionInfo() {
        // Reports the PremiumAdSDK version, rebuilt field by field as Google's VersionInfo.
        VersionInfo versionInfo = PremiumAdSDK.getVersion();
        return new com.google.android.gms.ads.VersionInfo(versionInfo.getMajor(),
                versionInfo.getMinor(),
                versionInfo.getMicro());
    }

    @Override
    public void onAdFetchFailed(LoadAdError adRequestError) {
        SoltaLinUtils.logDebug("Failed to fetch the native ad.");

        // Relays the error to the callback stored by the latest loadNativeAdMapper.
        mediationAdLoadCallback.onFailure(adRequestError);
    }

    @Override
    public void onNativeAdFetched(NativeAd nativeAd) {
        SoltaLinUtils.logDebug("received the native ad.");

        PremiumNativeAdMapper nativeAdMapper = new PremiumNativeAdMapper(nativeAd);
        // With no stored callback, the mapper is built and then dropped.
        if (mediationAdLoadCallback != null) {
            mediationAdLoadCallback.onSuccess(nativeAdMapper);
        }
    }
}
