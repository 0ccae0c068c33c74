/*
 * Static setter that assigns the injected RemoteConfigRepository directly into the
 * BaseDialogFragment field that getRemoteConfigRepository reads back.
 */
package melbenex.recoveryfilez;

import dagger.MembersInjector;

import services.RemoteConfigRepository;

public abstract class BaseDialogFragment_MembersInjector implements MembersInjector {
  public static void injectRemoteConfigRepository(BaseDialogFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
