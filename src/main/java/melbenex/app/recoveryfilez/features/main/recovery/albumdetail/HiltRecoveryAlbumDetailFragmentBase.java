/*
 * Supplies the Hilt plumbing for the album detail fragment. Attaching builds a context wrapper
 * tied to this fragment and injects BaseRecoveryAlbumDetailFragment once via
 * BaseRecoveryAlbumDetailFragmentInjector. That injection uses a component manager created lazily
 * on first demand. getContext and onGetLayoutInflater then hand out the wrapper, and
 * getDefaultViewModelProviderFactory puts Hilt's fragment factory in front of the default one.
 * Injection and view model lookup therefore depend on attach having run first.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail;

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


public abstract class HiltRecoveryAlbumDetailFragmentBase extends BaseVmFragment implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by componentManager() with double-checked locking on componentManagerLock. The
   * field is volatile so the assignment is visible to threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectOnce. Because this flag is set before injecting, only the
   * first call injects.
   */
  private boolean injected = false;

  HiltRecoveryAlbumDetailFragmentBase(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A repeat attach must resolve to the same activity as the stored wrapper; otherwise
    // checkState throws.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectOnce();
  }


  private ContextWrapper componentContext;
  private boolean fragmentGetContextFixDisabled;

  private void ensureContextWrapper() {
    if (componentContext == null) {
      // Wraps only the first attached context and later attaches reuse it, which is why
      // onAttach(Activity) compares activities first.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public final FragmentComponentManager componentManager() {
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


  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((BaseRecoveryAlbumDetailFragmentInjector) this.generatedComponent()).injectBaseRecoveryAlbumDetailFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }


  @Override
  public Context getContext() {
    // Returns null when detached unless the context fix flag is disabled. When it is disabled, the
    // wrapper kept from the last attach is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }



  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Inject fragment when fragment is attached to component activity.
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper around it, so views inflated here see this fragment's
    // component context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
