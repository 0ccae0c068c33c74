package app.recovery.video;

import dagger.hilt.internal.UnsafeCasts;

import melbenex.app.recoveryfilez.features.main.recovery.list.BaseRecoveryFragment;

/**
 * Hilt base of the list-style video recovery screen (VideoRecoveryFragment): the fragment component comes from
 * Hilt_BaseRecoveryFragment, and the screen is injected once, through RecoveryVideoFragmentBindings.
 */
public abstract class BaseVideoRecoveryFragment extends BaseRecoveryFragment {
    private boolean injected = false;

    @Override
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((RecoveryVideoFragmentBindings) generatedComponent()).injectRecoveryVideoFragment(UnsafeCasts.<VideoRecoveryFragment>unsafeCast(this));
        }
    }
}
