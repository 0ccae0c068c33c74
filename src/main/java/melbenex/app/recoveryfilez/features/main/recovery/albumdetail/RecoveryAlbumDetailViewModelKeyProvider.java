/*
 * Adds RecoveryAlbumDetailViewModel's class to Hilt's view model key set. The true value only
 * marks membership, which lets Hilt treat the class as one it provides.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecoveryAlbumDetailViewModelKeyProvider {
  private RecoveryAlbumDetailViewModelKeyProvider() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(RecoveryAlbumDetailViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
