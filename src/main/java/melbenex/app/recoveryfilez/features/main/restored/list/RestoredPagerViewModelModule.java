/*
 * Binds RestoredPagerViewModel into Hilt's ViewModel map under a lazy class key, so the Hilt
 * factory can build it by class.
 */
package melbenex.app.recoveryfilez.features.main.restored.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class RestoredPagerViewModelModule {
  private RestoredPagerViewModelModule() {
  }

  /**
   * No body is written; the parameter type decides which instance Dagger stores in the map.
   */
  @Binds
  @IntoMap
  @LazyClassKey(RestoredPagerViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(RestoredPagerViewModel vm);
}
