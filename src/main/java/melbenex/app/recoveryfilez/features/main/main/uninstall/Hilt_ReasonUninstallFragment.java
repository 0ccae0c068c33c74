/*
 * Base fragment that brings Hilt injection into ReasonUninstallFragment. On attach it wraps the
 * host context in a component-aware ContextWrapper and then injects the subclass once, through a
 * fragment component that FragmentComponentManager builds lazily. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups and inflated views reach this
 * fragment's component. The view-model factory is wrapped so injected view models can be created.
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

public abstract class Hilt_ReasonUninstallFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept afterwards; null before that.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read when the wrapper is built; when true, getContext keeps returning the wrapper even after
   * the fragment detaches.
   */
  private boolean contextFixDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ReasonUninstallFragment() {
  }

  Hilt_ReasonUninstallFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds the wrapper, so later attaches reuse the one made for the first
   * host.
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
    // When detached, this returns null like the base Fragment, unless the context fix is disabled,
    // in which case the old wrapper is returned.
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
    // Double-checked locking on the volatile field means concurrent callers share one manager.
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
    // Attaching again to a different activity would leave the wrapper and the injected fields tied
    // to the old one, so this throws IllegalStateException instead.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both onAttach overloads can run for one attach; the injected flag keeps the second from
    // injecting again.
    injectFragment();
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
    // Cloning the inflater around a wrapped context lets views inflated for this fragment reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      // The cast requires the fragment component to implement
      // ReasonUninstallFragmentGeneratedInjector.
      ReasonUninstallFragmentGeneratedInjector injector = ((ReasonUninstallFragmentGeneratedInjector) generatedComponent());
      ReasonUninstallFragment reasonUninstallFragment = UnsafeCasts.unsafeCast(this);
      injector.injectReasonUninstallFragment(reasonUninstallFragment);
    }
  }
}
