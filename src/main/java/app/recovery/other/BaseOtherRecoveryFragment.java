package app.recovery.other;

import dagger.hilt.internal.UnsafeCasts;

import melbenex.app.recoveryfilez.features.main.recovery.list.BaseRecoveryFragment;

/**
 * Hilt base of the list-style other recovery screen (OtherRecoveryFragment): the fragment component comes from
 * Hilt_BaseRecoveryFragment, and the screen is injected once, through RecoveryOtherFileFragmentBindings.
 */
public abstract class BaseOtherRecoveryFragment extends BaseRecoveryFragment {
    private boolean injected = false;

    @Override
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((RecoveryOtherFileFragmentBindings) generatedComponent()).injectRecoveryOtherFileFragment(UnsafeCasts.<OtherRecoveryFragment>unsafeCast(this));
        }
    }
}
