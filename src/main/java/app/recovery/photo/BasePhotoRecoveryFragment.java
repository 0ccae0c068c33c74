package app.recovery.photo;

import dagger.hilt.internal.UnsafeCasts;

import melbenex.app.recoveryfilez.features.main.recovery.list.BaseRecoveryFragment;

/**
 * Hilt base of the list-style photo recovery screen (PhotoRecoveryFragment): the fragment component comes from
 * Hilt_BaseRecoveryFragment, and the screen is injected once, through RecoveryPhotoFragmentBindings.
 */
public abstract class BasePhotoRecoveryFragment extends BaseRecoveryFragment {
    private boolean injected = false;

    @Override
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((RecoveryPhotoFragmentBindings) generatedComponent()).injectRecoveryPhotoFragment(UnsafeCasts.<PhotoRecoveryFragment>unsafeCast(this));
        }
    }
}
