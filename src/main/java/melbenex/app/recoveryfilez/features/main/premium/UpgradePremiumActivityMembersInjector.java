/*
 * Five static setters, one per dependency, each writing its argument straight into a field of
 * UpgradePremiumActivity. The fields must therefore be reachable from this package. No setter
 * checks its argument, so passing null leaves that field null.
 */
package melbenex.app.recoveryfilez.features.main.premium;

import dagger.MembersInjector;

import melbenex.recoveryfilez.AnalyticsLogger;
import melbenex.recoveryfilez.AppPreferences;

import ads.AdsManager;
import services.RemoteConfigRepository;

import purchase.InAppPurchaseManager;

public abstract class UpgradePremiumActivityMembersInjector implements MembersInjector<UpgradePremiumActivity> {
    /**
     * Overwrites whatever the field held; calling it twice keeps the last value.
     */
    public static void injectAdsManager(UpgradePremiumActivity instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectAnalyticsManager(UpgradePremiumActivity instance, AnalyticsLogger analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectAppPreferences(UpgradePremiumActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectInAppPurchaseManager(UpgradePremiumActivity instance, InAppPurchaseManager inAppPurchaseManager) {
        instance.inAppPurchaseManager = inAppPurchaseManager;
    }

    public static void injectRemoteConfigRepository(UpgradePremiumActivity instance, RemoteConfigRepository remoteConfigRepository) {
        instance.remoteConfigRepository = remoteConfigRepository;
    }
}
