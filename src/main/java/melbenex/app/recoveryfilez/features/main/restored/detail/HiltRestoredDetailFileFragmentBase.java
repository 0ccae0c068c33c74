/*
 * Connects a restored-file detail fragment, built on BaseFragment, to Hilt. Attaching builds a
 * component-aware ContextWrapper around the host context and then injects once through
 * RestoredDetailFileComponent, with this instance passed as a BaseRestoredDetailFileFragment. The
 * FragmentComponentManager is created lazily behind a lock and serves both generatedComponent and
 * injection. getContext, the inflater and the default ViewModel factory also go through Hilt.
 */
package melbenex.app.recoveryfilez.features.main.restored.detail;

import restoreddetail.RestoredDetailFileComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import melbenex.recoveryfilez.fragment.BaseFragment;

public abstract class HiltRestoredDetailFileFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Set on first attach and kept afterwards, so it still wraps the old host context after
     * detach.
     */
    private ContextWrapper componentContext;

    private boolean contextFixDisabled;
    /**
     * Volatile for the unlocked read in componentManager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked again inside the lock, so two threads that both pass the first check still build
        // only one manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * @return The root {@link FragmentComponentManager} which manages the {@link
     * dagger.hilt.android.components.FragmentComponent} for this instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the Hilt-aware wrapped context, or null while detached unless the
     * fragment context fix is disabled.
     */
    @Override
    public Context getContext() {
        // contextFixDisabled stays false until initContextWrapper runs, so before the first attach
        // a missing host context always gives null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        // Clones the inflater so that layouts this fragment inflates see a fragment-scoped
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects this fragment's dependencies through the generated component, only on the first call.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting so a call from the second onAttach overload skips it;
            // unsafeCast only satisfies the compiler, and at run time this must be a
            // BaseRestoredDetailFileFragment or the cast throws.
            injected = true;
            ((RestoredDetailFileComponent) generatedComponent())
                    .injectBaseRestoredDetailFileFragment((BaseRestoredDetailFileFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    private boolean injected = false;

    HiltRestoredDetailFileFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper records the first activity; re-attaching to another one throws
        // IllegalStateException instead of keeping a context bound to the old activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
