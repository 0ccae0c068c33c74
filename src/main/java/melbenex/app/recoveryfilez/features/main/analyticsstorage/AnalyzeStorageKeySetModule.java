/*
 * Adds an entry keyed by AnalyzeStorageViewModel's class to the Hilt view model key set; the value
 * true only marks presence.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnalyzeStorageKeySetModule {
  private AnalyzeStorageKeySetModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(AnalyzeStorageViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
