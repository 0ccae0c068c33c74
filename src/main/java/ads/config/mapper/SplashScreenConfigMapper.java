/*
 * Maps a SplashScreenConfigModel with nullable fields onto a SplashScreenConfig, filling each null
 * with a fixed default; the two ad-type strings are turned into AdType values through
 * AdType.Companion.fromKey, with the app-open ad type's key used when a string is null.
 */
package ads.config.mapper;

import melbenex.recoveryfilez.data.model.SplashScreenConfigModel;

import javax.inject.Inject;

import app.ads.config.AdType;
import app.ads.config.SplashScreenConfig;
import kotlin.jvm.internal.Intrinsics;

public final class SplashScreenConfigMapper {
    public SplashScreenConfig map(SplashScreenConfigModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        Long maxTimeToWaitAppOpenAd, timeSkipAppOpenAdWhenNotAvailable, minTimeWaitProgressBeforeShowAd, retryFixedDelay;
        Boolean enableRetry, loadBeforeEuConsent;
        Integer maxRetryCount;
        String adTypeFirstOpen, adType;
        // Null fields default to 30 for the app-open wait, 5 for skipping an unavailable app-open
        // ad, 5 for the minimum progress wait, retry on with up to 10 attempts and a fixed delay
        // of 1000, and loading before EU consent allowed; arguments are positional and several
        // neighbours are all Long, so their order must match the constructor.
        return new SplashScreenConfig(
                (maxTimeToWaitAppOpenAd = model.getMaxTimeToWaitAppOpenAd()) != null ? maxTimeToWaitAppOpenAd : 30L,
                (timeSkipAppOpenAdWhenNotAvailable = model.getTimeSkipAppOpenAdWhenNotAvailable()) != null ? timeSkipAppOpenAdWhenNotAvailable : 5L,
                AdType.Companion.fromKey((adTypeFirstOpen = model.getAdTypeFirstOpen()) == null ? AdType.AppOpenAdType.INSTANCE.getKey() : adTypeFirstOpen),
                AdType.Companion.fromKey((adType = model.getAdType()) == null ? AdType.AppOpenAdType.INSTANCE.getKey() : adType),
                (minTimeWaitProgressBeforeShowAd = model.getMinTimeWaitProgressBeforeShowAd()) != null ? minTimeWaitProgressBeforeShowAd : 5L,
                (enableRetry = model.isEnableRetry()) != null ? enableRetry : true,
                (maxRetryCount = model.getMaxRetryCount()) != null ? maxRetryCount : 10,
                (retryFixedDelay = model.getRetryFixedDelay()) != null ? retryFixedDelay : 1000L,
                (loadBeforeEuConsent = model.isLoadBeforeEuConsent()) != null ? loadBeforeEuConsent : true
        );
    }

    @Inject
    public SplashScreenConfigMapper() {}
}
