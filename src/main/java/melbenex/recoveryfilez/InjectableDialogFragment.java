/*
 * Wires a dialog fragment into Hilt. On attach it wraps the host context with the fragment's
 * component, then injects the fields through the generated entry point exactly once. The component
 * manager is created lazily and shared across threads by double-checked locking. getContext
 * returns the wrapped context, the layout inflater gets its own wrapper, and the default ViewModel
 * factory is routed through Hilt. Injection casts this to BaseDialogFragment, so every subclass
 * must also extend that class.
 */
package melbenex.recoveryfilez;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * It is volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock;
    private boolean injected;

    InjectableDialogFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is built only on the first call; later attaches reuse it, which is why
     * onAttach(Activity) checks that the activity matches.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before the first attach the fix flag is false, so an unattached fragment gets null. Once
        // the flag is true, the earlier wrapper keeps being returned even after detach.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so repeated or overlapping attach calls inject
            // only once.
            this.injected = true;
            ((BaseDialogFragment_GeneratedInjector) generatedComponent()).injectBaseDialogFragment((BaseDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // A fragment whose wrapper came from another activity fails this check, and the attach
        // throws.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    InjectableDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
}
