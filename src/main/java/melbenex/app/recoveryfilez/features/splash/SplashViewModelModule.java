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
   * Puts m into the Hilt ViewModel map under a lazy class key.
   */
  @Binds
  @IntoMap
  @LazyClassKey(m.class)
  @HiltViewModelMap
  public abstract ViewModel binds(m vm);
}
