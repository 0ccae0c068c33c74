/*
 * Base dialog fragment that links a fragment to Hilt. It wraps the fragment's context in a
 * component context wrapper, injects dependencies once on attach and gives the layout inflater
 * that same component context. Both onAttach overloads create the wrapper lazily and call
 * injectOnce, and the injected flag keeps a second attach from injecting again.
 */
package melbenex.app.recoveryfilez.dialog;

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

public abstract class HiltFragmentBase extends BaseDialogFragment {
    private boolean injected = false;
    /**
     * Created lazily on first use and then reused for every later getContext call.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built; when true, getContext no longer
     * returns null for a detached fragment.
     */
    private boolean fragmentContextFixDisabled;
    HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            // Both fields are set together and only while the wrapper is null, so later calls keep
            // the first host context.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attachment, and while the fix flag is false, this returns null instead of
        // building a wrapper around a missing context.
        if (super.getContext() == null && !fragmentContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a component-aware wrapper lets views inflated by this fragment reach the
        // fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void injectOnce() {
        // The flag is set before injecting, so repeated attach calls reach the component at most
        // once; the instance is cast to SortItemDialogFragment and injected through
        // SortItemDialogEntryPoint.
        if (!injected) {
            injected = true;
            ((SortItemDialogEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSortItemDialogFragment((SortItemDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the fragment is attached to a different context. If it is, it's bad.
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // which keeps one fragment instance from being reattached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
