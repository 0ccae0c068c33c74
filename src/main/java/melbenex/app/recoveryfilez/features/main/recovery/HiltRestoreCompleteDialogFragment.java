/*
 * Injects RestoreCompleteDialogFragment's fields through Hilt when it attaches. It keeps no
 * component manager of its own. Instead, injectOnce casts this instance to
 * GeneratedComponentManagerHolder and asks it for the component, so the class hierarchy must
 * supply that interface or the cast throws. Context wrapping in getContext, both attach overloads
 * and the inflater works as in the other fragment bases.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import melbenex.recoveryfilez.BaseDialogFragment;

public abstract class HiltRestoreCompleteDialogFragment extends BaseDialogFragment {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private boolean injected = false;

    HiltRestoreCompleteDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Created once from the first host context; the flag is captured at the same moment.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null before the first attach, when both the host context and the flag are still
        // unset.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag makes this a no-op if the Activity overload already injected.
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // melbenex.recoveryfilez.BaseDialogFragment
    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RestoreCompleteDialogFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRestoreCompleteDialogFragment((RestoreCompleteDialogFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an existing wrapper points at a different activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
