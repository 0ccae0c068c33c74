/*
 * Adds MainHostViewModel's class key to Hilt's view-model key set, and the provided value is
 * always true, marking the key as present.
 */
package melbenex.app.recoveryfilez.features.main.main;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainViewModelKeyModule {
  private MainViewModelKeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(MainHostViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
