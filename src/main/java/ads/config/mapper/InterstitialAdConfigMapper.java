/*
 * Builds an InterstitialAdTypeConfig from an InterstitialAdConfigModel, giving each null field a
 * fixed default, with arguments in the constructor's positional order.
 */
package ads.config.mapper;

import androidx.annotation.NonNull;

import app.ads.config.InterstitialAdTypeConfig;

import melbenex.recoveryfilez.data.model.InterstitialAdConfigModel;

import javax.inject.Inject;

import remoteconfig.RemoteConfigKey;

public final class InterstitialAdConfigMapper {

    @Inject
    public InterstitialAdConfigMapper() {
        // Default constructor for Hilt
    }

    @NonNull
    public InterstitialAdTypeConfig toInterstitialAdConfig(
            @NonNull final InterstitialAdConfigModel model
    ) {
        // Defaults are no waiting for load, 50 ads per session and 600 time per session. Both the
        // normal interval and the interval after an open ad default to 37. Retry is off with at
        // most 5 attempts, and RemoteConfigKey.getMonitoredIds() supplies the retry interval list.
        return new InterstitialAdTypeConfig(
                model.isWaitLoadToShow() != null
                        ? model.isWaitLoadToShow()
                        : false,
                model.getAdsPerSession() != null
                        ? model.getAdsPerSession()
                        : 50,
                model.getTimePerSession() != null
                        ? model.getTimePerSession()
                        : 600L,
                model.getTimeInterval() != null
                        ? model.getTimeInterval()
                        : 37L,
                model.getTimeIntervalAfterShowOpenAd() != null
                        ? model.getTimeIntervalAfterShowOpenAd()
                        : 37L,
                model.isEnableRetry() != null
                        ? model.isEnableRetry()
                        : false,
                model.getMaxRetryCount() != null
                        ? model.getMaxRetryCount()
                        : 5,
                model.getRetryIntervalSecondList() != null
                        ? model.getRetryIntervalSecondList()
                        : RemoteConfigKey.getMonitoredIds()
        );
    }

}
