/*
 * Static setters that inject the remote config repository, ads manager and network connection
 * manager into a BaseHostFragment by assigning its fields directly. The three methods are
 * independent, need no call order, and store whatever is passed, null included.
 */
package app.injection.support;

import dagger.MembersInjector;

import melbenex.recoveryfilez.fragment.BaseHostFragment;
import melbenex.recoveryfilez.manager.NetworkConnectionManager;

import ads.AdsManager;

import services.RemoteConfigRepository;

public abstract class BaseHostFragmentMembersInjector implements MembersInjector {
  public static void injectRemoteConfigRepository(BaseHostFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectAdsManager(BaseHostFragment instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }

  public static void injectNetworkConnectionManager(BaseHostFragment instance,
      NetworkConnectionManager networkConnectionManager) {
    instance.networkConnectionManager = networkConnectionManager;
  }
}
