/*
 * Hilt base for MainFragment that builds a fragment component on demand and injects the fragment
 * when it attaches. Both attach callbacks create the context wrapper and call inject, and the
 * injected flag keeps injection to one run. getContext and the layout inflater hand out contexts
 * wrapped around this fragment, so lookups through them reach its component. The check in
 * onAttach(Activity) rejects reattaching to a different activity.
 */
package melbenex.app.recoveryfilez.features.main.main;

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

/**
 * Hilt base class that injects {@link MainFragment} when it is attached.
 */
public abstract class BaseMainFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * False until initContextWrapper first runs, so getContext returns null whenever the base
   * context is null before then.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  BaseMainFragment(int mainRes) {
    super(mainRes);
  }

  /*
   * Steps of the home screen, run from the base screen's own steps: click listeners after the
   * views are set up, state collectors with the base observers, anchored ads whenever the network
   * is (back) on, and the exit request on a back press (home is the first screen of the app).
   */
  public void setupClickListeners() {
  }

  public void loadBannerAds() {
  }

  public void observeState() {
  }

  public void onExitRequested() {
  }

  @Override
  public void setupViews() {
    super.setupViews();
    setupClickListeners();
  }

  @Override
  public void handleObservable() {
    super.handleObservable();
    observeState();
  }

  @Override
  public void onNetworkConnected() {
    super.onNetworkConnected();
    loadBannerAds();
  }

  @Override
  public void onBackPressed() {
    onExitRequested();
  }

  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix =FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking over the volatile field, so the manager is built once even when
    // threads race.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainFragmentEntryPoint) generatedComponent()).injectMainFragment(UnsafeCasts.<MainFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context. With it disabled, the wrapper
    // made earlier is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps this fragment instead of the bare activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the fragment was wrapped for one activity and is now attached to another, since
    // the wrapper and the component belong to the first.
    Preconditions.checkState(contextWrapper == null
          || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
