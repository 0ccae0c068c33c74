/*
 * Static setters that assign each of a BaseFragment's six dependencies straight to its fields.
 * Each method writes exactly one field on the given instance and checks nothing, so a null
 * argument leaves that field null. The methods are independent of each other and need no call
 * order. The target fields must be reachable from this package for the assignments to compile.
 */
package app.injection.support;

import dagger.MembersInjector;

import melbenex.recoveryfilez.AppPreferences;
import melbenex.recoveryfilez.AnalyticsLogger;
import melbenex.recoveryfilez.fragment.BaseFragment;
import melbenex.recoveryfilez.manager.NetworkConnectionManager;

import ads.AdsManager;

import services.RemoteConfigRepository;

import executors.AppExecutors;

/**
 * Declared abstract so it is not instantiated; callers use its static methods directly.
 */
public abstract class BaseFragmentMembersInjector implements MembersInjector {
  public static void injectRemoteConfigRepository(BaseFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectAdsManager(BaseFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectNetworkConnectionManager(BaseFragment instance,
      NetworkConnectionManager networkConnectionManager) {
    instance.networkConnectionManager = networkConnectionManager;
  }

  public static void injectAppPreferences(BaseFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * The AnalyticsLogger is stored in the field named analyticsManager.
   */
  public static void injectAnalyticsManager(BaseFragment instance, AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAppExecutors(BaseFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
