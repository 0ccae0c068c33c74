/*
 * Binds RecoveryDetailViewModel into Hilt's view-model map under a lazy class key, so Hilt's
 * view-model factory can create it when that class is requested.
 */
package app.hilt.recoverydetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.recovery.detai.RecoveryDetailViewModel;

public abstract class RecoveryDetailViewModelBinding {
  /**
   * Private constructor on an abstract class: it only carries the binding declaration and is not
   * meant to be instantiated.
   */
  private RecoveryDetailViewModelBinding() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(RecoveryDetailViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(RecoveryDetailViewModel viewModel);
}
