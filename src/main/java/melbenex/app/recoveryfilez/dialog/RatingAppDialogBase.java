/*
 * Plugs a BaseDialogFragment-based dialog into Hilt so that a RatingAppBottomDialogFragment
 * subclass is injected on attach. Both onAttach overloads build the context wrapper once and then
 * call injectOnce. injectOnce gets the component through GeneratedComponentManagerHolder, casts it
 * to RatingAppDialogEntryPoint and injects at most once. getContext and onGetLayoutInflater supply
 * wrappers so lookups and inflated views go through the fragment component.
 */
package melbenex.app.recoveryfilez.dialog;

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

import melbenex.recoveryfilez.BaseDialogFragment;

public abstract class RatingAppDialogBase extends BaseDialogFragment {
  /**
   * The Fragment context and the views inside the Fragment.
   */
  private ContextWrapper contextWrapper;

  /**
   * Remains false until the wrapper is built, so a null base context yields a null getContext
   * before the first attach.
   */
  private boolean contextFixDisabled;

  /**
   * Set ahead of the injection call so a second attach callback does not inject twice.
   */
  private boolean injected = false;

  RatingAppDialogBase(int layoutId) {
    super(layoutId);
  }

  // Initialize the Fragment context and the views inside the Fragment.
  private void initContextWrapper() {
    // Created from the base context once; later attaches reuse it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    boolean baseIsNull = super.getContext() == null;
    // Returns null while detached unless the flag was read as disabled, in which case the earlier
    // wrapper is returned.
    if (baseIsNull && !this.contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so the base context is set.
    initContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views resolve through the fragment component via the cloned inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      // This class does not implement GeneratedComponentManagerHolder, so the runtime object must,
      // otherwise the cast throws ClassCastException.
      injected = true;
      ((RatingAppDialogEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRatingAppBottomDialogFragment((RatingAppBottomDialogFragment) UnsafeCasts.<RatingAppBottomDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws when an existing wrapper belongs to a different activity than the one attaching now.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
