package ads.config.mapper;

import androidx.annotation.NonNull;

import app.ads.config.RewardedInterstitialAdConfig;

import melbenex.recoveryfilez.data.model.RewardedInterstitialAdConfigModel;

import javax.inject.Inject;

import remoteconfig.RemoteConfigKey;

public final class RewardedInterstitialAdConfigMapper {

    @Inject
    public RewardedInterstitialAdConfigMapper() {
        // Default constructor for Hilt
    }

    @NonNull
    public RewardedInterstitialAdConfig toRewardedInterstitialAdConfig(
            @NonNull final RewardedInterstitialAdConfigModel model
    ) {
        // Defaults when null: no waiting for load, retry off, at most 5 attempts, and the
        // RemoteConfigKey.getMonitoredIds() list as retry intervals. The order follows
        // the constructor.
        return new RewardedInterstitialAdConfig(
                model.isWaitLoadToShow() != null
                        ? model.isWaitLoadToShow()
                        : false,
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
