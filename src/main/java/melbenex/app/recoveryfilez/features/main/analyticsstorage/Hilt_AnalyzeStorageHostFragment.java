/*
 * Host fragment base for storage analysis that fills its fields from the fragment component on
 * attach; through BaseHostFragment it is typed to AnalyzeStorageEvent and AnalyzeStorageViewModel.
 * onAttach builds a context wrapper once and calls inject, which casts the lazily created
 * component to AnalyzeStorageHostFragmentEntryPoint. getContext and onGetLayoutInflater both hand
 * out contexts wrapped around this fragment's component, and the default view model factory is
 * wrapped so bound view models resolve.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import melbenex.recoveryfilez.fragment.BaseHostFragment;

public abstract class Hilt_AnalyzeStorageHostFragment extends BaseHostFragment<AnalyzeStorageEvent, AnalyzeStorageViewModel> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextGetFixDisabled;

  /**
   * Volatile and filled under componentManagerLock by componentManager(), so concurrent first
   * calls create one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AnalyzeStorageHostFragment(int contentLayoutId) {
    super(contentLayoutId);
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void createContextWrapperIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is sampled from the same host context that the wrapper wraps, at the moment of
      // first build.
      contextGetFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null before attach. After detach it is also null unless contextGetFixDisabled is true, in
    // which case the cached wrapper is returned.
    if (super.getContext() == null && !contextGetFixDisabled) {
      return null;
    }
    createContextWrapperIfNeeded();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory, which serves as the fallback for view models not in
    // the component's map.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    createContextWrapperIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the inflater's context, so views inflated for this fragment see its
    // component.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call; with both attach overloads calling inject, injection
      // still happens once.
      injected = true;
      ((AnalyzeStorageHostFragmentEntryPoint) generatedComponent()).injectAnalyzeStorageHostFragment(UnsafeCasts.<AnalyzeStorageHostFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects re-attachment to a different activity than the one behind the stored wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapperIfNeeded();
    inject();
  }
}
