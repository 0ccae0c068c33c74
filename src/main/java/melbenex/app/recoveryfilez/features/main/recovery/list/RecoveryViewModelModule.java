/*
 * Binds RecoveryListViewModel into the ViewModel map under its lazy class key.
 */
package melbenex.app.recoveryfilez.features.main.recovery.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class RecoveryViewModelModule {
  private RecoveryViewModelModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(RecoveryListViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(RecoveryListViewModel viewModel);
}
