package ads.config.mapper;

import androidx.annotation.NonNull;

import app.ads.config.AppOpenAdTypeConfig;

import melbenex.recoveryfilez.data.model.AppOpenAdConfigModel;

import javax.inject.Inject;

import remoteconfig.RemoteConfigKey;

public final class AppOpenAdConfigMapper {

    @Inject
    public AppOpenAdConfigMapper() {
        // Default constructor for Hilt
    }

    @NonNull
    public AppOpenAdTypeConfig toAppOpenAdConfig(
            @NonNull final AppOpenAdConfigModel model
    ) {
        // Null fields default to a delay before showing of 200, a time interval of 3600, retry off
        // with at most 5 attempts, and the RemoteConfigKey.getMonitoredIds() list as
        // retry intervals. The order must match the AppOpenAdTypeConfig constructor.
        return new AppOpenAdTypeConfig(
                model.getTimeMillisDelayBeforeShow() != null
                        ? model.getTimeMillisDelayBeforeShow()
                        : 200L,
                model.getTimeInterval() != null
                        ? model.getTimeInterval()
                        : 3600L,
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
