/*
 * Static helpers that each copy one already-built dependency into a field of a
 * ChangeLanguageActivity: ads, analytics, executors, preferences and remote config. Nothing here
 * builds or checks the objects, so the activity's fields must be reachable from this package and
 * set before use.
 */
package melbenex.app.recoveryfilez.features.main.main.changelanguage;

import ads.AdsManager;
import services.RemoteConfigRepository;

import dagger.MembersInjector;

import executors.AppExecutors;

import melbenex.recoveryfilez.AnalyticsLogger;
import melbenex.recoveryfilez.AppPreferences;

/**
 * Abstract and holding only static methods, so callers use these setters directly rather than an
 * instance of this class.
 */
public abstract class ChangeLanguageActivityMembersInjector implements MembersInjector<ChangeLanguageActivity> {
  public static void injectAdsManager(ChangeLanguageActivity activity, AdsManager adsManager) {
    activity.adsManager = adsManager;
  }

  public static void injectAnalyticsManager(ChangeLanguageActivity activity, AnalyticsLogger analyticsManager) {
    activity.analyticsManager = analyticsManager;
  }

  public static void injectAppExecutors(ChangeLanguageActivity activity, AppExecutors appExecutors) {
    activity.appExecutors = appExecutors;
  }

  public static void injectAppPreferences(ChangeLanguageActivity activity, AppPreferences appPreferences) {
    activity.appPreferences = appPreferences;
  }

  public static void injectRemoteConfigRepository(ChangeLanguageActivity activity, RemoteConfigRepository remoteConfigRepository) {
    activity.remoteConfigRepository = remoteConfigRepository;
  }
}
