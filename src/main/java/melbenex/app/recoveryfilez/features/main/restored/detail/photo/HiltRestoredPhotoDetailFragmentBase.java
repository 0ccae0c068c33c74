/*
 * Adds Hilt wiring for the photo detail screen on top of BaseRestoredDetailFileFragment. It keeps
 * its own wrapper, fix flag and injection flag, separate from any that its superclasses hold. It
 * also overrides inject so that calls reach the photo injector. Attaching builds the wrapper from
 * the superclass context, then injects once through RestoredPhotoDetailInjector.
 */
package melbenex.app.recoveryfilez.features.main.restored.detail.photo;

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

import melbenex.app.recoveryfilez.features.main.restored.detail.BaseRestoredDetailFileFragment;

public abstract class HiltRestoredPhotoDetailFragmentBase extends BaseRestoredDetailFileFragment {
    /**
     * This field is separate from any superclass wrapper and is built from super.getContext(), so
     * it wraps whatever context the superclass returns.
     */
    private ContextWrapper componentContext2;

    private boolean contextFixDisabled6;

    private void initContextWrapper() {
        if (componentContext2 == null) {
            componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled6 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the Hilt-aware wrapped context, or null while detached unless the
     * fragment context fix is disabled.
     */
    @Override
    public Context getContext() {
        // Before the first attach contextFixDisabled6 is still false, so a missing host context
        // gives null.
        if (super.getContext() == null && !contextFixDisabled6) {
            return null;
        }
        initContextWrapper();
        return componentContext2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects the photo detail fragment through the generated entry point, only on the first call.
     */
    @Override
    protected void inject() {
        // Because this overrides inject, any inherited call to inject() dispatches here, and
        // injected9 limits it to one injection; this instance must implement
        // GeneratedComponentManagerHolder through its superclasses, or the cast throws.
        if (!injected9) {
            injected9 = true;
            ((RestoredPhotoDetailInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectRestoredPhotoDetailFragment((RestoredPhotoDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    private boolean injected9 = false;

    HiltRestoredPhotoDetailFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is re-attached to a different activity than the one
        // componentContext2 wraps.
        Preconditions.checkState(
                componentContext2 == null
                        || FragmentComponentManager.findActivity(componentContext2) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
