package net.soltalin.sdk;

import net.soltalin.sdk.admob.VersionInfo;

/**
 * The Soltalin premium ad SDK whose AdMob mediation adapter is net.soltalin.sdk.admob.PremiumNativeAd; only its
 * version is read (by the adapter's getVersionInfo). No other version is recorded in the tree: this is the first.
 */
public final class PremiumAdSDK {
    private static final VersionInfo VERSION = new VersionInfo(1, 0, 0);

    private PremiumAdSDK() {}

    public static VersionInfo getVersion() {
        return VERSION;
    }
}
