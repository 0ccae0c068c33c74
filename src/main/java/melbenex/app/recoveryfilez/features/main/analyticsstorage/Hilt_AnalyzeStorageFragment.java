/*
 * Base fragment that injects its fields on attach and hands out a context and an inflater tied to
 * its own component. Both onAttach overloads build the context wrapper and call inject, which runs
 * once and casts the lazily built component to AnalyzeStorageFragmentEntryPoint. getContext
 * returns that wrapper instead of the raw host context. onGetLayoutInflater clones the inflater
 * onto a fresh wrapper, so inflated views resolve through this fragment.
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

import melbenex.recoveryfilez.fragment.BaseFragment;

public abstract class Hilt_AnalyzeStorageFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Read once when the wrapper is built; decides whether getContext still returns the cached
   * wrapper after the fragment has lost its host context.
   */
  private boolean contextGetFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AnalyzeStorageFragment(int contentLayoutId) {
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
    // Built once and reused, so after the first attach the wrapper keeps the first host context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextGetFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and contextGetFixDisabled false, returns null as a detached fragment
    // would; with it true, the call falls through and returns the cached wrapper. Before any
    // attach the field is false, so the result is null.
    if (super.getContext() == null && !contextGetFixDisabled) {
      return null;
    }
    createContextWrapperIfNeeded();
    return contextWrapper;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    // Wraps the inflater's own context rather than reusing contextWrapper, so each inflater gets a
    // new wrapper.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  protected void inject() {
    // Both onAttach overloads call inject, so the flag keeps member injection to the first call.
    if (!injected) {
      injected = true;
      ((AnalyzeStorageFragmentEntryPoint) generatedComponent()).injectAnalyzeStorageFragment(UnsafeCasts.<AnalyzeStorageFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must be to the same activity as the stored wrapper; otherwise the state
    // check fails with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapperIfNeeded();
    inject();
  }
}
