/*
 * Static setters that each assign one injected dependency directly to the matching field of a
 * ReasonUninstallFragment. There is no null check or other validation, so whatever value is passed
 * is stored, and calling a setter again replaces the earlier reference.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall;

import dagger.MembersInjector;

import melbenex.recoveryfilez.AnalyticsLogger;
import melbenex.recoveryfilez.manager.NetworkConnectionManager;

import ads.AdsManager;

public abstract class ReasonUninstallFragmentMembersInjector implements MembersInjector<ReasonUninstallFragment> {
  public static void injectNetworkConnectionManager(ReasonUninstallFragment instance,
                                                    NetworkConnectionManager networkConnectionManager) {
    instance.networkConnectionManager = networkConnectionManager;
  }

  public static void injectAnalyticsManager(ReasonUninstallFragment instance,
                                            AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAdsManager(ReasonUninstallFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
