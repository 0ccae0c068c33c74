/*
 * Registers RecoveryListViewModel's class key in the set of keys Hilt uses to build view models.
 */
package melbenex.app.recoveryfilez.features.main.recovery.list;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecoveryViewModelKeysModule {
  private RecoveryViewModelKeysModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(RecoveryListViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
