/*
 * Base fragment that gives SettingFragment its Hilt injection. Both onAttach overloads wrap the
 * host context, then call inject(), which fills fields through SettingFragmentComponent taken from
 * a lazily created FragmentComponentManager. getContext() and onGetLayoutInflater hand out Hilt
 * context wrappers, so code that uses the fragment's context or inflater sees the fragment's
 * component. The injected flag and the same-activity check keep injection to one attachment.
 */
package melbenex.app.recoveryfilez.features.main.main.setting;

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

public abstract class Hilt_SettingFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach by ensureContextWrapper and kept for the fragment's life.
   */
  private ContextWrapper contextWrapper;

  private boolean contextWrapperFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Injection does not happen here; it waits for onAttach, when a context exists.
   */
  Hilt_SettingFragment(int layoutId) {
    super(layoutId);
  }

  /**
   * Builds the wrapper and reads the fix flag only once; later calls keep the first values.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field, so concurrent callers share one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag makes the second onAttach overload's call a no-op after the first has injected.
    if (!injected) {
      injected = true;
      ((SettingFragmentComponent) generatedComponent()).injectSettingFragment(UnsafeCasts.<SettingFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a null base context returns null here
    // instead of building a wrapper.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The wrapper must exist before inject(), since both run in this order on attach.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflater clones use the Hilt wrapper, so views inflated for this fragment see its context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // With no wrapper this is a first attach; otherwise the new activity must be the one already
    // wrapped, or checkState fails.
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean hasAttached = contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(hasAttached,
            "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
