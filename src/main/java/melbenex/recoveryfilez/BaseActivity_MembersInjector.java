/*
 * Static setters that write each injected dependency straight into a BaseActivity field, one
 * method per field. They only assign, so a null argument is stored as is, and whoever calls them
 * decides when injection happens.
 */
package melbenex.recoveryfilez;

import dagger.MembersInjector;

import melbenex.recoveryfilez.manager.NetworkConnectionManager;

import ads.AdsManager;
import services.RemoteConfigRepository;

public abstract class BaseActivity_MembersInjector implements MembersInjector {
  /**
   * The assignment is direct, so the BaseActivity fields cannot be private.
   */
  public static void injectAdsManager(BaseActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectAnalyticsManager(BaseActivity instance,
      AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectNetworkConnectionManager(BaseActivity instance,
      NetworkConnectionManager networkConnectionManager) {
    instance.networkConnectionManager = networkConnectionManager;
  }

  public static void injectRemoteConfigRepository(BaseActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
