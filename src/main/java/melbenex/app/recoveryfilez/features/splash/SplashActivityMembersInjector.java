/*
 * Static setters that each take a SplashActivity and one of its six dependencies and write the
 * dependency straight into the matching field. Because they assign directly, those fields cannot
 * be private. Each call overwrites any earlier value, and a null argument is stored as is.
 */
package melbenex.app.recoveryfilez.features.splash;

import dagger.MembersInjector;

import melbenex.recoveryfilez.admob.AppOpenAdManager;
import melbenex.recoveryfilez.AppPreferences;
import melbenex.recoveryfilez.AnalyticsLogger;

import ads.AdsManager;
import services.RemoteConfigRepository;

import purchase.InAppPurchaseManager;

/**
 * Declares MembersInjector, but this abstract class only supplies static helpers and leaves
 * injectMembers unimplemented.
 */
public abstract class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  public static void injectAppOpenAdManager(SplashActivity instance,
      AppOpenAdManager appOpenAdManager) {
    instance.appOpenAdManager = appOpenAdManager;
  }

  public static void injectInAppPurchaseManager(SplashActivity instance,
      InAppPurchaseManager inAppPurchaseManager) {
    instance.inAppPurchaseManager = inAppPurchaseManager;
  }

  public static void injectAdsManager(SplashActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAppPreferences(SplashActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * The analyticsManager field holds an AnalyticsLogger; the setter is named after the field, not
   * the type.
   */
  public static void injectAnalyticsManager(SplashActivity instance,
      AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteConfigRepository(SplashActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
