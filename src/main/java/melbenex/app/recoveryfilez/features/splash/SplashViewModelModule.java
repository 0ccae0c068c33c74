package melbenex.app.recoveryfilez.features.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class SplashViewModelModule {
  private SplashViewModelModule() {
  }

  /**
   * Puts SplashViewModel2 into the Hilt ViewModel map under a lazy class key.
   */
  @Binds
  @IntoMap
  @LazyClassKey(SplashViewModel2.class)
  @HiltViewModelMap
  public abstract ViewModel binds(SplashViewModel2 vm);
}
