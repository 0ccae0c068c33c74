package ads.config.mapper;

import androidx.annotation.NonNull;

import app.ads.config.BannerRetryConfig;

import melbenex.recoveryfilez.data.model.BannerAdConfigModel;

import javax.inject.Inject;

import remoteconfig.RemoteConfigKey;

public final class BannerAdConfigMapper {

    @Inject
    public BannerAdConfigMapper() {
        // Default constructor for Hilt
    }

    @NonNull
    public BannerRetryConfig toBannerAdConfig(
            @NonNull final BannerAdConfigModel model
    ) {
        // Null fields default to retry off, at most 5 retries, and the
        // RemoteConfigKey.getMonitoredIds() list as intervals. The order follows the
        // BannerRetryConfig constructor.
        return new BannerRetryConfig(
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
