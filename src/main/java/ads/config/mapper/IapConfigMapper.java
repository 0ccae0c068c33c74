/*
 * Builds an IapConfig from an IapConfigModel, putting a fixed default in place of each null field,
 * in the order the IapConfig constructor expects.
 */
package ads.config.mapper;

import androidx.annotation.NonNull;

import app.ads.config.IapConfig;

import melbenex.recoveryfilez.data.model.IapConfigModel;

import javax.inject.Inject;

public final class IapConfigMapper {

    @Inject
    public IapConfigMapper() {
        // Default constructor for Hilt
    }

    @NonNull
    public IapConfig toIapConfig(
            @NonNull final IapConfigModel model
    ) {
        // Both upgrade-premium flags default to true and the free-trial day count display to
        // false. The disabled-country value defaults to "cx,cv" and stays one unsplit string.
        return new IapConfig(
                model.isShowUpgradePremium() != null ? model.isShowUpgradePremium() : true,
                model.isShowUpgradePremiumFirsOpenApp() != null ? model.isShowUpgradePremiumFirsOpenApp() : true,
                model.isShowDaysCountFreeTrial() != null ? model.isShowDaysCountFreeTrial() : false,
                model.getUpgradePremiumDisableByCountry() != null ? model.getUpgradePremiumDisableByCountry() : "cx,cv"
        );
    }

}
