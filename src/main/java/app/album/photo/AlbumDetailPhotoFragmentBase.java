package app.album.photo;

import dagger.hilt.internal.UnsafeCasts;

import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.BaseRecoveryAlbumDetailFragment;

/**
 * Hilt base of the photo album detail screen: injects it once through
 * RecoveryAlbumDetailPhotoBindings instead of the base's injector.
 */
public abstract class AlbumDetailPhotoFragmentBase extends BaseRecoveryAlbumDetailFragment {
    private boolean injected = false;

    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((RecoveryAlbumDetailPhotoBindings) generatedComponent())
                    .injectRecoveryAlbumDetailPhotoFragment(UnsafeCasts.<AlbumPhotoFragment>unsafeCast(this));
        }
    }
}
