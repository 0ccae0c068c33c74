package ads.config.mapper;

import melbenex.recoveryfilez.data.model.RewardedAdConfigModel;

import java.util.List;

import javax.inject.Inject;

import app.ads.config.RewardedAdConfig;
import kotlin.jvm.internal.Intrinsics;
import remoteconfig.RemoteConfigKey;

public final class RewardedAdConfigMapper {
    public RewardedAdConfig map(RewardedAdConfigModel model) {
        Intrinsics.checkNotNullParameter(model, "model");

        Boolean waitLoadToShow, enableRetry;
        Integer maxRetryCount;
        List<Long> retryIntervalSecondList;

        // Null fields fall back to not waiting for the load, retry off, at most 5 retries, and the
        // interval list from RemoteConfigKey.getMonitoredIds(), as for native ads.
        return new RewardedAdConfig(
                (waitLoadToShow = model.isWaitLoadToShow()) != null ? waitLoadToShow : false,
                (enableRetry = model.isEnableRetry()) != null ? enableRetry : false,
                (maxRetryCount = model.getMaxRetryCount()) != null ? maxRetryCount : 5,
                (retryIntervalSecondList = model.getRetryIntervalSecondList()) == null ? RemoteConfigKey.getMonitoredIds() : retryIntervalSecondList
        );
    }

    @Inject
    public RewardedAdConfigMapper() {}
}
