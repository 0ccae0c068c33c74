/*
 * Static setter that writes the injected remote config repository straight into
 * UninstallActivity's field, with no null check.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall;

import dagger.MembersInjector;

import services.RemoteConfigRepository;

public abstract class UninstallActivityMembersInjector implements MembersInjector<UninstallActivity> {
  public static void injectRemoteConfigRepository(UninstallActivity instance,
                                                  RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
