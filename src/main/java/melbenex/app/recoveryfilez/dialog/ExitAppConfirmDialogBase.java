/*
 * Connects a bottom-sheet dialog fragment to Hilt so that an ExitAppConfirmDialogFragment subclass
 * receives its dependencies when it attaches. Either onAttach overload builds a context wrapper
 * once and then calls injectMembers. injectMembers asks the lazily created component manager for
 * the fragment component, casts it to ExitAppConfirmDialogEntryPoint and injects the fragment at
 * most once per instance. getContext and onGetLayoutInflater hand out wrappers, so lookups and
 * inflated views resolve through the fragment component, and view models come through Hilt's
 * fragment factory.
 */
package melbenex.app.recoveryfilez.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ExitAppConfirmDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * The Fragment context and the views inside the Fragment.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix only when the wrapper is first built; until then it stays
   * false, so getContext returns null whenever the base context is null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that the unsynchronized first check in componentManager sees a manager that
   * another thread has fully published.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Monitor held only while the component manager is being created.
   */
  private final Object lock = new Object();

  /**
   * Set before the injection call, so repeated onAttach calls do nothing, and a failed injection
   * is not retried.
   */
  private boolean injected = false;

  ExitAppConfirmDialogBase() {
    super();
  }

  ExitAppConfirmDialogBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Builds the wrapper from the base context only the first time, so every later call keeps the
   * first wrapper; the Activity overload of onAttach checks that a reattach targets the same
   * activity.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached with the fix flag false, this returns null rather than a wrapper; if the flag
    // was read as disabled, the earlier wrapper is returned even after detach.
    boolean baseIsNull = super.getContext() == null;
    if (baseIsNull && !this.contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's fragment factory so view models can receive
    // dependencies bound to this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called when the fragment attaches to the {@code context}.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Runs after super.onAttach so the base context is already set when the wrapper and injection
    // need it.
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater, so views inflated for this dialog see the
    // fragment's Hilt component instead of the plain activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated {@code FragmentComponentManager}, creating it lazily.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the fast path skips the lock once the manager exists, and the second
    // check stops two threads from each creating one.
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
   * Creates the {@code FragmentComponentManager} when called by {@link #componentManager()}.
   *
   * <p>Override this method to provide a different or modified component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment if they have not already been injected.
   *
   * <p>This method is called in {@link #onAttach}.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((ExitAppConfirmDialogEntryPoint) generatedComponent()).injectExitAppConfirmDialogFragment(
          (ExitAppConfirmDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper already exists for a different activity, which happens if the fragment
    // instance is attached again to a new activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }
}
