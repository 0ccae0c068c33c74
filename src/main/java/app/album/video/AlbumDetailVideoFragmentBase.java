package app.album.video;

import dagger.hilt.internal.UnsafeCasts;

import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.BaseRecoveryAlbumDetailFragment;

/**
 * Hilt base of the video album detail screen: injects it once through
 * RecoveryAlbumDetailVideoBindings instead of the base's injector.
 */
public abstract class AlbumDetailVideoFragmentBase extends BaseRecoveryAlbumDetailFragment {
    private boolean injected = false;

    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((RecoveryAlbumDetailVideoBindings) generatedComponent())
                    .injectRecoveryAlbumDetailVideoFragment(UnsafeCasts.<AlbumVideoFragment>unsafeCast(this));
        }
    }
}
