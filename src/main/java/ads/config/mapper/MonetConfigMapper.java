/*
 * Builds a MonetConfig from a MonetConfigModel, mapping three nullable flags and one timeout with
 * fixed defaults in constructor order.
 */
package ads.config.mapper;

import androidx.annotation.NonNull;

import app.ads.config.MonetConfig;

import melbenex.recoveryfilez.data.model.MonetConfigModel;

import javax.inject.Inject;

public final class MonetConfigMapper {

    @Inject
    public MonetConfigMapper() {
        // Default constructor for Hilt
    }

    @NonNull
    public MonetConfig toMonetConfig(
            @NonNull final MonetConfigModel model
    ) {
        // The three flags default to false and splashResumeTimeoutSec to 150. The first two flags
        // use get-prefixed getters and the third an is-prefixed one, so match each argument by
        // getter when reordering.
        return new MonetConfig(
                model.getShouldRefreshScreenOnReturn() != null
                        ? model.getShouldRefreshScreenOnReturn()
                        : false,
                model.getShouldReloadBannerNativeOnNavigation() != null
                        ? model.getShouldReloadBannerNativeOnNavigation()
                        : false,
                model.isShowSplashOnAppResume() != null
                        ? model.isShowSplashOnAppResume()
                        : false,
                model.getSplashResumeTimeoutSec() != null
                        ? model.getSplashResumeTimeoutSec()
                        : 150
        );
    }

}
