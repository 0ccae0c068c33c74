package melbenex.app.recoveryfilez.features.splash;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashViewModelKeysModule {
  private SplashViewModelKeysModule() {
  }

  /**
   * The true value is only a marker; the key's presence enables creating SplashViewModel2.
   */
  @Provides
  @IntoMap
  @LazyClassKey(SplashViewModel2.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
