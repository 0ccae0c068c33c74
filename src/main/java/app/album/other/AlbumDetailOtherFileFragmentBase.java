/*
 * Base fragment that hands Hilt a wrapped context and injects the fragment once. Both onAttach
 * overloads build the context wrapper, then call injectOnce, which casts this to
 * GeneratedComponentManagerHolder and AlbumOtherFragment and passes it to the entry point.
 * getContext returns the wrapper instead of the plain context, and each layout inflater is cloned
 * around a fresh wrapper.
 */
package app.album.other;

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

import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.BaseRecoveryAlbumDetailFragment;

public abstract class AlbumDetailOtherFileFragmentBase extends BaseRecoveryAlbumDetailFragment {
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Set before the injection call, so injection runs at most once even if onAttach fires again;
     * an injection that throws is not retried.
     */
    private boolean injected = false;

    // Creates the Hilt context wrapper once and remembers whether the getContext fix is disabled.
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((AlbumDetailFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRecoveryAlbumDetailOtherFileFragment(((AlbumOtherFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // contextFixDisabled stays false until the wrapper is first built, so before attach this
        // returns null. Once the flag is true, an existing wrapper is returned even when the plain
        // context is gone.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a new wrapper on every call instead of reusing the cached
        // contextWrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /* fragment= */ this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails this check. Attaching again to the same
        // activity passes and leaves the wrapper unchanged.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
