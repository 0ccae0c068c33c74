/*
 * Puts MainSharedViewModel's class key into Hilt's ViewModel key-set map, which pairs with the
 * entry from MainSharedViewModelBinding.
 */
package app.injection;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.MainSharedViewModel;

public final class MainSharedViewModelKeyModule {
  private MainSharedViewModelKeyModule() {
  }

  /**
   * The key marks the class as injectable; the returned value is always true.
   */
  @Provides
  @IntoMap
  @LazyClassKey(MainSharedViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
