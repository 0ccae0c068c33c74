/*
 * Converts a PreventAdClickConfigModel whose fields may be null into an AdClickLimitConfig,
 * putting a fixed default in place of each null field.
 */
package ads.config.mapper;

import melbenex.recoveryfilez.data.model.PreventAdClickConfigModel;

import javax.inject.Inject;

import app.ads.config.AdClickLimitConfig;
import kotlin.jvm.internal.Intrinsics;

public final class PreventAdClickConfigMapper {
    public AdClickLimitConfig map(PreventAdClickConfigModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        Integer maxAdClickPerSession;
        Long timePerSession, timeDisableAdsWhenReachedMaxAdClick;
        // Null fields become 6 clicks per session, 120 for the session length and 30 * 60 = 1800
        // for the time ads stay disabled; a present value, even zero, is passed through unchanged.
        return new AdClickLimitConfig(
                (maxAdClickPerSession = model.getMaxAdClickPerSession()) != null ? maxAdClickPerSession : 6,
                (timePerSession = model.getTimePerSession()) != null ? timePerSession : 120L,
                (timeDisableAdsWhenReachedMaxAdClick = model.getTimeDisableAdsWhenReachedMaxAdClick()) != null ? timeDisableAdsWhenReachedMaxAdClick : 30 * 60L
        );
    }

    @Inject
    public PreventAdClickConfigMapper() {}
}
