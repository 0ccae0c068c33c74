/*
 * Wires the restored-files host screen, built on BaseHostFragment, into Hilt. On attach it wraps
 * the host context in a component-aware ContextWrapper, then injects the fragment once through
 * RestoredHostFragmentEntryPoint. The FragmentComponentManager is built lazily and is shared by
 * generatedComponent and the injection step. getContext, the layout inflater and the default
 * ViewModel factory all return Hilt-aware versions. Both onAttach overloads build the wrapper
 * before injecting.
 */
package melbenex.app.recoveryfilez.features.main.restored;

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

import melbenex.recoveryfilez.fragment.BaseHostFragment;

import restored.di.RestoredHostFragmentEntryPoint;

public abstract class HiltRestoredHostFragmentBase extends BaseHostFragment<RestoredAction, RestoredHostViewModel> implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first attach context and never cleared, so later getContext calls reuse
     * it even after detach.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the fragment-context-fix flag when the wrapper is built, and decides whether
     * getContext returns null while detached.
     */
    private boolean contextFixDisabled;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager that
     * another thread published.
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
        // Double-checked locking: the common path reads the volatile field without locking, and
        // only the first callers take the lock, so createComponentManager runs at most once.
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
        // With the fix enabled, a detached fragment reports no context; with it disabled, the
        // wrapper from an earlier attach is returned instead.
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
        // Views inflated through this clone get a context wrapper tied to this fragment, so they
        // can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects this fragment's dependencies through the generated component, only on the first call.
     */
    protected void inject() {
        // Both onAttach overloads call inject, and this flag keeps the component from injecting
        // the fragment twice.
        if (!injected) {
            injected = true;
            ((RestoredHostFragmentEntryPoint) generatedComponent())
                    .injectRestoredHostFragment((RestoredHostFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    private boolean injected = false;

    HiltRestoredHostFragmentBase(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is re-attached to a different activity than the one its existing
        // wrapper was built around; the first attach passes because the wrapper is still null.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
