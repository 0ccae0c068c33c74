/*
 * Holds in-app purchase display settings: three boolean flags and a country string, set once in
 * the constructor and read through getters. equals, hashCode and toString all cover the same four
 * fields, so two instances with equal flags and equal strings compare equal and hash alike. The
 * constructor throws on a null country string, which is what lets hashCode call that string's
 * hashCode without a null check.
 */
package app.ads.config;

import kotlin.jvm.internal.Intrinsics;

/** Thông tin IAP: premium upgrade. */
public final class IapConfig {

    // region Property
    private final boolean showUpgradePremium;
    private final boolean showUpgradePremiumFirstOpenApp;
    private final boolean showDaysCountFreeTrial;
    private final String upgradePremiumDisableByCountry;
    // endregion

    // region Constructor
    public IapConfig(
            boolean showUpgradePremium,
            boolean showUpgradePremiumFirstOpenApp,
            boolean showDaysCountFreeTrial,
            String upgradePremiumDisableByCountry

    ) {
        // Only the String goes through Intrinsics.checkNotNullParameter. The three flags have no invalid value.
        Intrinsics.checkNotNullParameter(upgradePremiumDisableByCountry, "upgradePremiumDisableByCountry");
        this.showUpgradePremium = showUpgradePremium;
        this.showUpgradePremiumFirstOpenApp = showUpgradePremiumFirstOpenApp;
        this.showDaysCountFreeTrial = showDaysCountFreeTrial;
        this.upgradePremiumDisableByCountry = upgradePremiumDisableByCountry;
    }
    // endregion

    public String getUpgradePremiumDisableByCountry() {
        return upgradePremiumDisableByCountry;
    }

    public boolean isShowDaysCountFreeTrial() {
        return showDaysCountFreeTrial;
    }

    public boolean isShowUpgradePremium() {
        return showUpgradePremium;
    }

    public boolean isShowUpgradePremiumFirstOpenApp() {
        return showUpgradePremiumFirstOpenApp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IapConfig)) return false;
        IapConfig it = (IapConfig) other;
        if (showUpgradePremium != it.showUpgradePremium) return false;
        if (showUpgradePremiumFirstOpenApp != it.showUpgradePremiumFirstOpenApp) return false;
        if (showDaysCountFreeTrial != it.showDaysCountFreeTrial) return false;
        // Intrinsics.areEqual falls through to String.equals, so two distinct String objects with
        // the same text still match.
        if (!Intrinsics.areEqual(upgradePremiumDisableByCountry, it.upgradePremiumDisableByCountry)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the first flag and folds each later field in as 31 * result + hash, in field
        // order. Reordering these steps changes the hash values but not equality.
        int result = Boolean.hashCode(showUpgradePremium);
        result = 31 * result + Boolean.hashCode(showUpgradePremiumFirstOpenApp);
        result = 31 * result + Boolean.hashCode(showDaysCountFreeTrial);
        result = 31 * result + upgradePremiumDisableByCountry.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name, using the isShow prefixes of the getters rather than the
        // field names.
        return "IapConfig(" +
                "isShowUpgradePremium=" + showUpgradePremium + ", " +
                "isShowUpgradePremiumFirstOpenApp=" + showUpgradePremiumFirstOpenApp + ", " +
                "isShowDaysCountFreeTrial=" + showDaysCountFreeTrial + ", " +
                "upgradePremiumDisableByCountry=" + upgradePremiumDisableByCountry +
                ")";
    }
}
