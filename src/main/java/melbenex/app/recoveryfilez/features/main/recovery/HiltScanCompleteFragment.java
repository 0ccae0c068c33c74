/*
 * Links ScanCompleteFragment to Hilt. Attaching builds a context wrapper and then injects the
 * subclass's fields a single time. Injection uses a FragmentComponentManager created on demand,
 * whose component is cast to ScanCompleteFragmentInjector. The wrapper backs getContext, each
 * inflater gets its own fragment-bound wrapper, and the view model factory defers to Hilt.
 * Attaching again to another activity fails a state check.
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

import melbenex.recoveryfilez.fragment.BaseFragment;

public abstract class HiltScanCompleteFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the lazily created manager is seen fully built by any thread that reads it
     * non-null.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * Guards inject() so both attach overloads together cause only one injection.
     */
    private boolean injected = false;

    HiltScanCompleteFragment(int layoutId) {
        super(layoutId);
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Both fields are set together and only on the first call; afterwards the wrapper is
            // reused as is.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Unlocked read first, then a locked re-check, so only one manager is ever stored.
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
        // Marked before injecting, so a second attach callback skips the entry point call.
        this.injected = true;
        ((ScanCompleteFragmentInjector) generatedComponent()).injectScanCompleteFragment((ScanCompleteFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Yields null until the first attach builds the wrapper. Once the flag is true, the stored
        // wrapper is returned even when the host context has gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's fragment factory as its delegate.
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
        // A fresh wrapper around the inflater's context gives inflated views a fragment-bound
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // No wrapper yet means a first attach and passes; otherwise the wrapper must resolve to
        // this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
