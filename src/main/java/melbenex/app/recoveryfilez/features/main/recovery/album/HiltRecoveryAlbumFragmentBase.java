/*
 * Gives the album recovery fragment its Hilt wiring. On attach it wraps the host context, then
 * injects the fragment once through the BaseRecoveryAlbumFragmentInjector entry point. Afterwards
 * it serves that wrapper from getContext and from layout inflation. The component manager is
 * created lazily and is shared by generatedComponent and injectOnce. View models resolve through
 * Hilt's fragment factory, which sits in front of the default one.
 */
package melbenex.app.recoveryfilez.features.main.recovery.album;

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

public abstract class HiltRecoveryAlbumFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager(). It is volatile so a manager assigned by one thread
   * is seen fully by threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call. Both onAttach overloads call injectOnce, so only the first of
   * them injects.
   */
  private boolean injected = false;

  HiltRecoveryAlbumFragmentBase(int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Once a wrapper exists, a later attach must reach the same activity. A retained fragment
    // moved to a new activity fails this check and throws with the message below.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectOnce();
  }


  private ContextWrapper componentContext;
  private boolean fragmentGetContextFixDisabled;

  /**
   * Builds the wrapper only on the first call, from the first attached context, and records the
   * flag that getContext reads.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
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
      ((BaseRecoveryAlbumFragmentInjector) this.generatedComponent()).injectBaseRecoveryAlbumFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }


  @Override
  public Context getContext() {
    // While detached with the flag enabled, this returns null instead of the cached wrapper. With
    // the flag disabled, the wrapper from the earlier attach is still returned.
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
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is consulted with the default factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
