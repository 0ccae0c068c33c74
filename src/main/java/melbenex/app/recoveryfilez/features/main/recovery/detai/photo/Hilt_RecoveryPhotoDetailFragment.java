/*
 * Adds injection for the photo detail fragment on top of its parent. Its own context wrapper, fix
 * flag and injected flag mirror the parent's. injectFragment overrides the parent's version, so on
 * attach the fragment is injected once through the photo detail entry point. Both onAttach
 * overloads call super, then ensure the wrapper, then inject.
 */
package melbenex.app.recoveryfilez.features.main.recovery.detai.photo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import melbenex.app.recoveryfilez.features.main.recovery.detai.BaseRecoveryDetailFileFragment;

public abstract class Hilt_RecoveryPhotoDetailFragment extends BaseRecoveryDetailFileFragment {
  /**
   * Created on first need from the host context and kept for later getContext calls and the attach
   * check.
   */
  private ContextWrapper contextWrapper8;

  private boolean getContextFixDisabled2;

  private boolean injected8 = false;

  Hilt_RecoveryPhotoDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper8 == null) {
      contextWrapper8 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectFragment() {
    // The flag is set before the injector call, so a second attach, or a parent onAttach that also
    // calls injectFragment, does not inject again.
    if (!injected8) {
      injected8 = true;
      ((RecoveryPhotoDetailEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRecoveryPhotoDetailFragment(UnsafeCasts.<RecoveryPhotoDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Same rule as the parent: detached with the fix enabled gives null rather than a stale
    // wrapper.
    if (super.getContext() == null && !getContextFixDisabled2) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper8;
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
    // The cloned inflater carries a wrapper tied to this fragment, so inflated views resolve
    // through its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper8;
    // Rejects an attach to an activity other than the one the existing wrapper was built from.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
