/*
 * Sets up dependency injection for a fragment base class: on attach it wraps the host context in a
 * component-aware wrapper and injects the fragment once through the detail-file injector. The
 * component manager is created lazily and backs generatedComponent, so injection, getContext, the
 * layout inflater and the default ViewModel factory all resolve through the same fragment
 * component. Both onAttach overloads call super, then ensureContextWrapper, then injectFragment,
 * in that order.
 */
package melbenex.app.recoveryfilez.features.main.recovery.detai;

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

import app.hilt.recoverydetail.RecoveryDetailFileFragmentInjector;

import melbenex.recoveryfilez.fragment.BaseFragment;

public abstract class Hilt_BaseRecoveryDetailFileFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context on the first attach or getContext call and then reused;
   * onAttach(Activity) compares its activity against a later attach.
   */
  private ContextWrapper contextWrapper;

  private boolean getContextFixDisabled;

  /**
   * Volatile so a thread that passes the unlocked null check in componentManager sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BaseRecoveryDetailFileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: only the first caller creates the manager, and later calls return it
    // without taking the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply another manager; componentManager calls it at most once
   * per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // Both onAttach overloads call this method, so the flag keeps injection to a single run per
    // instance.
    if (!injected) {
      injected = true;
      ((RecoveryDetailFileFragmentInjector) generatedComponent()).injectBaseRecoveryDetailFileFragment(UnsafeCasts.<BaseRecoveryDetailFileFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached with the fix enabled this returns null instead of a wrapper built around an
    // old context.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested by this fragment can come from the
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a wrapper context linked to this fragment's
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Fails if a wrapper already exists but was built from a different activity, e.g. a retained
    // fragment attached again to a new activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
