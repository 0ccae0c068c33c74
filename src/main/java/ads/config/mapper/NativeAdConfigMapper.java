package ads.config.mapper;

import melbenex.recoveryfilez.data.model.NativeAdConfigModel;

import java.util.List;

import javax.inject.Inject;

import app.ads.config.NativeRetryConfig;
import ra.i_2;
import remoteconfig.RemoteConfigKey;

public final class NativeAdConfigMapper {
    public NativeRetryConfig map(NativeAdConfigModel model) {
        i_2.f(model, "model");

        Boolean enableRetry;
        Integer maxRetryCount;
        List<Long> retryIntervalSecondList;

        // Every null field gets a default: retry off, at most 5 retries, and the interval list
        // from RemoteConfigKey.Companion.getMonitoredIds() when none is set.
        return new NativeRetryConfig(
                (enableRetry = model.isEnableRetry()) != null ? enableRetry : false,
                (maxRetryCount = model.getMaxRetryCount()) != null ? maxRetryCount : 5,
                (retryIntervalSecondList = model.getRetryIntervalSecondList()) == null ? RemoteConfigKey.Companion.getMonitoredIds() : retryIntervalSecondList
        );
    }

    @Inject
    public NativeAdConfigMapper() {}
}
