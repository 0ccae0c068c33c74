/*
 * Static setters that each write one injected dependency into the matching field of an
 * UninstallFragment. They need access to those fields from this package, and they do no null
 * checks, so whatever value is passed is stored as is and replaces any earlier value.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall;

import dagger.MembersInjector;

import melbenex.recoveryfilez.AnalyticsLogger;
import melbenex.recoveryfilez.manager.NetworkConnectionManager;

import ads.AdsManager;
import services.RemoteConfigRepository;

public abstract class UninstallFragmentMembersInjector implements MembersInjector<UninstallFragment> {
  public static void injectNetworkConnectionManager(UninstallFragment instance,
                                                    NetworkConnectionManager networkConnectionManager) {
    // Assigns the reference directly; each later call overwrites it.
    instance.networkConnectionManager = networkConnectionManager;
  }

  public static void injectAnalyticsManager(UninstallFragment instance,
                                            AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAdsManager(UninstallFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectRemoteConfigRepository(UninstallFragment instance,
                                                  RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
