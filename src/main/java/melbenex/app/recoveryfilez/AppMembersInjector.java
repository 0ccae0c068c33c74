/*
 * Static inject methods (Dagger's naming) that assign App's three injected fields directly, so
 * those fields must be accessible from this package. Each stores whatever it receives. The class
 * is abstract and leaves MembersInjector.injectMembers unimplemented.
 */
package melbenex.app.recoveryfilez;

import dagger.MembersInjector;

import melbenex.recoveryfilez.admob.AppOpenAdManager;
import melbenex.recoveryfilez.AppPreferences;
import services.RemoteConfigRepository;

public abstract class AppMembersInjector implements MembersInjector<App> {
  public static void injectAppOpenAdManager(App instance, AppOpenAdManager appOpenAdManager) {
    instance.appOpenAdManager = appOpenAdManager;
  }

  public static void injectRemoteConfigRepository(App instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectAppPreferences(App instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
