/*
 * Three static setters, each storing one dependency directly in a field of
 * RestoreCompleteDialogFragment. That field must be visible from this package. Arguments are
 * stored unchecked, and a repeated call overwrites the previous value.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

import dagger.MembersInjector;

import melbenex.recoveryfilez.AnalyticsLogger;
import melbenex.recoveryfilez.AppPreferences;

import ads.AdsManager;

public abstract class RestoreCompleteDialogFragmentMembersInjector implements MembersInjector<RestoreCompleteDialogFragment> {
    public static void injectAdsManager(RestoreCompleteDialogFragment instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectAnalyticsManager(RestoreCompleteDialogFragment instance, AnalyticsLogger analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectAppPreferences(RestoreCompleteDialogFragment instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
