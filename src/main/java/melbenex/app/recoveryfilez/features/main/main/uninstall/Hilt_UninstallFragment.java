/*
 * Base fragment that sets up Hilt injection for UninstallFragment. When the fragment attaches, it
 * wraps the host context and then injects the subclass once, through the fragment component held
 * by a lazily created FragmentComponentManager. The wrapped context is returned from getContext
 * and used to clone the layout inflater, so lookups and inflated views resolve against this
 * fragment's component. A wrapped view-model factory lets injected view models be created.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UninstallFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach; after that it is reused for the fragment's lifetime.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the wrapper after the fragment detaches, instead of null.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_UninstallFragment() {
  }

  Hilt_UninstallFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The null check makes this idempotent, so repeated attaches keep the first wrapper.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is detached; this returns null unless the context fix
    // flag is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the FragmentComponentManager for this Fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field; createComponentManager runs at most once.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the FragmentComponentManager for this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException if the fragment is reattached to a different activity,
    // because the wrapper and injected fields still belong to the first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Reached from both onAttach overloads; the injected flag makes the second call do nothing.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapped context, so views inflated here can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      // The fragment component must implement UninstallFragmentGeneratedInjector for this cast to
      // succeed.
      UninstallFragmentGeneratedInjector injector = ((UninstallFragmentGeneratedInjector) generatedComponent());
      UninstallFragment uninstallFragment = UnsafeCasts.unsafeCast(this);
      injector.injectUninstallFragment(uninstallFragment);
    }
  }
}
