/*
 * Links RecoveryHostFragment to Hilt. On attach it wraps the host context and then injects the
 * subclass's fields once. The injection goes through a lazily created FragmentComponentManager
 * whose component is cast to RecoveryHostFragmentInjector. getContext and the layout inflater hand
 * out fragment-bound wrappers, and the default view model factory is routed through Hilt. A
 * reattach to a different activity is rejected by a state check.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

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

public abstract class HiltBaseHostFragment extends BaseHostFragment<RecoveryDetailAction, RecoveryHostViewModel> implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Wraps the first host context seen; kept for the fragment's lifetime and compared against the
     * activity on later attaches.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built; until then it stays false.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    HiltBaseHostFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once, so later calls leave both fields untouched, even after the fragment
            // is detached.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Same double-checked pattern as the volatile field needs: one manager per fragment even
        // under concurrent first calls.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // Whichever attach overload runs first injects; the flag turns any later call into a
        // no-op.
        this.injected = true;
        ((RecoveryHostFragmentInjector) generatedComponent()).injectRecoveryHostFragment((RecoveryHostFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is still false, so null
        // comes back. With the flag set, a detached fragment keeps returning its old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory gets the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper tied to this fragment rather than the bare host
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet. Afterwards, the wrapper's
        // activity must be the one now attaching, so a fragment moved to a recreated activity
        // fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
