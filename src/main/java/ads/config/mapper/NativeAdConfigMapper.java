package ads.config.mapper;

import melbenex.recoveryfilez.data.model.NativeAdConfigModel;

import java.util.List;

import javax.inject.Inject;

import app.ads.config.NativeRetryConfig;
import kotlin.jvm.internal.Intrinsics;
import remoteconfig.RemoteConfigKey;

public final class NativeAdConfigMapper {
    public NativeRetryConfig map(NativeAdConfigModel model) {
        Intrinsics.checkNotNullParameter(model, "model");

        Boolean enableRetry;
        Integer maxRetryCount;
        List<Long> retryIntervalSecondList;

        // Every null field gets a default: retry off, at most 5 retries, and the interval list
        // from RemoteConfigKey.getMonitoredIds() when none is set.
        return new NativeRetryConfig(
                (enableRetry = model.isEnableRetry()) != null ? enableRetry : false,
                (maxRetryCount = model.getMaxRetryCount()) != null ? maxRetryCount : 5,
                (retryIntervalSecondList = model.getRetryIntervalSecondList()) == null ? RemoteConfigKey.getMonitoredIds() : retryIntervalSecondList
        );
    }

    @Inject
    public NativeAdConfigMapper() {}
}
