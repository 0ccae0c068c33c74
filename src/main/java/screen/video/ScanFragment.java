/*
 * Connects the album video screen to Hilt. On the first onAttach call, the base context is wrapped
 * in a context bound to the fragment component, and the fragment is injected through
 * RecoveryAlbumVideoBindings. getContext and onGetLayoutInflater both return component-aware
 * contexts, so views and lookups made through them reach that component. Since the wrapper and
 * flag are kept after detach, reusing the instance under a different activity trips the check in
 * onAttach(Activity).
 */
package screen.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import melbenex.app.recoveryfilez.features.main.recovery.album.BaseRecoveryAlbumFragment;

/**
 * Hilt base of the album-flow video screen (RecoveryAlbumVideoFragment): injects it once on attach through
 * RecoveryAlbumVideoBindings. The video twin of app.hilt.fragment.HiltRecoveryAlbumFragment.
 */
public abstract class ScanFragment extends BaseRecoveryAlbumFragment {

    /**
     * Created once from the first non-null base context, then returned on every later call; no
     * code here resets it.
     */
    private ContextWrapper componentContextWrapper;
    private boolean fragmentContextFixDisabled;
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectOnce() {
        // Both onAttach overloads run during one attach (the Context one calls the Activity one
        // via super); this flag keeps injection to a single call.
        if (!injected) {
            injected = true;
            RecoveryAlbumVideoBindings component = ((RecoveryAlbumVideoBindings)
                    ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            RecoveryAlbumVideoFragment fragment = UnsafeCasts.unsafeCast(this);
            component.injectRecoveryAlbumVideoFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null, and this returns null too unless the fix flag
        // is disabled.
        if (super.getContext() == null && !fragmentContextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return componentContextWrapper;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Wraps every inflater in a new wrapper, separate from the cached field, so inflated views
        // resolve through this fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContextWrapper;
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity,
        // as when a retained fragment is reused after the activity is recreated.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }
}
