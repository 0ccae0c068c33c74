/*
 * Adds MainSharedViewModel to Hilt's ViewModel multibinding map, so Hilt's ViewModel factory can
 * build it when asked.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.MainSharedViewModel;

public abstract class MainSharedViewModelBinding {
  private MainSharedViewModelBinding() {
  }

  /**
   * LazyClassKey keys the entry by class name rather than a loaded Class, so the class is loaded
   * only on lookup.
   */
  @Binds
  @IntoMap
  @LazyClassKey(MainSharedViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(MainSharedViewModel vm);
}
