/*
 * Base fragment class that connects BaseRestoredFragment to Hilt's fragment component. When
 * attached, it wraps the host context and then injects fields once through the
 * BaseRestoredFragmentInjector entry point. It reaches that entry point by casting the component
 * returned by a lazily built FragmentComponentManager. getContext and the layout inflater both
 * hand out context wrappers tied to that component, and the default ViewModel factory goes through
 * Hilt's fragment factory. Before attach, getContext returns null, because the fix flag starts out
 * false.
 */
package melbenex.app.recoveryfilez.features.main.restored.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import melbenex.recoveryfilez.fragment.BaseFragment;

public abstract class Hilt_BaseRestoredFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context. A non-null value also tells onAttach(Activity) that an
   * earlier attach already happened.
   */
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run.
   */
  private boolean injected = false;

  Hilt_BaseRestoredFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Wraps the raw host context so that lookups through it resolve against this fragment's
      // component.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // Read only once, together with the wrapper. getContext uses it to decide whether a detached
      // fragment returns null.
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the
   * component manager for this component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the call, so a repeated attach skips injection even while it is still in
      // progress.
      injected = true;
      ((BaseRestoredFragmentInjector) generatedComponent()).injectBaseRestoredFragment(UnsafeCasts.<BaseRestoredFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix on (flag false), a fragment without a host returns null. With the fix disabled,
    // the wrapper built earlier is returned even after detach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context tied to this fragment's component, so views inflated here
    // see that component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if the fragment is attached again to a different activity than the one its wrapper was
    // built for, which is what happens when a fragment is retained.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
