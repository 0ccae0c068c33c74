/*
 * Dagger binding that answers requests for RemoteConfigRepository with the
 * RemoteConfigRepositoryImpl binding, so no provider method body is needed.
 */
package app.di.remote;

import dagger.Binds;

import melbenex.recoveryfilez.data.RemoteConfigRepositoryImpl;

import services.RemoteConfigRepository;

public abstract class RemoteConfigRepositoryBinding {

    @Binds
    public abstract RemoteConfigRepository bindRemoteConfigRepository$config_prodRelease(
            RemoteConfigRepositoryImpl repo
    );
}
