package restoreddetail;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.restored.detail.RestoredDetailViewModel;

public final class RestoredDetailViewModelKeyModule {
  private RestoredDetailViewModelKeyModule() {
  }

  /**
   * Adds RestoredDetailViewModel to Hilt's key set. The value true only marks that the class is
   * present.
   */
  @Provides
  @IntoMap
  @LazyClassKey(RestoredDetailViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
