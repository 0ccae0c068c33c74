/*
 * Adds RestoredPagerViewModel's class key to Hilt's ViewModel key set, which lets the Hilt factory
 * treat that class as creatable.
 */
package melbenex.app.recoveryfilez.features.main.restored.list;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RestoredPagerViewModelKeysModule {
  private RestoredPagerViewModelKeysModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(RestoredPagerViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    // Only the key's presence matters; the true value is a marker.
    return true;
  }
}
