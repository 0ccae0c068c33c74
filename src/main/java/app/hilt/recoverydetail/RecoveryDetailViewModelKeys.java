/*
 * Adds the RecoveryDetailViewModel class key to Hilt's view-model key set, declaring that view
 * model as one Hilt can supply.
 */
package app.hilt.recoverydetail;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.recovery.detai.RecoveryDetailViewModel;

public final class RecoveryDetailViewModelKeys {
  private RecoveryDetailViewModelKeys() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(RecoveryDetailViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // A constant true, since the entry exists to record the key.
    return true;
  }
}
