/*
 * Hilt base for MainHostFragment that makes a fragment component when first needed, injects the
 * fragment on attach and hands out contexts wrapped around this fragment. onAttach(Context) and
 * onAttach(Activity) each build the wrapper and call inject, and the injected flag limits
 * injection to the first call. The wrapper is made once and must match the activity of every later
 * attach.
 */
package melbenex.app.recoveryfilez.features.main.main;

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

/**
 * Hilt base class that injects {@link MainHostFragment} when it is attached.
 */
public abstract class BaseMainHostFragment extends BaseHostFragment<MainEvent, MainHostViewModel> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read from the base context when the wrapper is first made, and false until then.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object lock = new Object();

  /**
   * Stops a second injection when both attach callbacks run.
   */
  private boolean injected = false;

  BaseMainHostFragment(int hostRes) {
    super(hostRes);
  }

  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix =FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Sets the flag before injecting, then passes this object to the entry point typed as
   * MainHostFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainHostFragmentEntryPoint) generatedComponent()).injectMainHostFragment(UnsafeCasts.<MainHostFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null for a detached fragment unless the fix is disabled, in which case the wrapper
    // is returned either way.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps super's, so view models bound in the component can be built, with the
    // original factory as the fallback.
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
    // Cloning keeps the inflater's settings while swapping in a context that reaches this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null
          || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
