/*
 * Static setters that each write one dependency straight into a field of an IntroductionActivity
 * instance. Nothing is checked, so a null argument is stored as is, and the fields must stay
 * visible to this package for the assignments to compile.
 */
package melbenex.app.recoveryfilez.features.introduction;

import dagger.MembersInjector;

import ads.AdsManager;
import services.RemoteConfigRepository;

import melbenex.recoveryfilez.AnalyticsLogger;
import melbenex.recoveryfilez.AppPreferences;

/**
 * An injector for injecting dependencies into Android classes.
 */
public abstract class IntroductionActivityMembersInjector implements MembersInjector {
  public static void injectAppPreferences(IntroductionActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAnalyticsManager(IntroductionActivity instance,
      AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAdsManager(IntroductionActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectRemoteConfigRepository(IntroductionActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
