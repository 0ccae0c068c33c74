package melbenex.app.recoveryfilez.features.main.analyticsstorage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class AnalyzeStorageViewModelModule {
  private AnalyzeStorageViewModelModule() {
  }

  /**
   * Binds AnalyzeStorageViewModel under its class key. AnalyzeStorageKeySetModule must use the same key.
   */
  @Binds
  @IntoMap
  @LazyClassKey(AnalyzeStorageViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(AnalyzeStorageViewModel vm);
}
