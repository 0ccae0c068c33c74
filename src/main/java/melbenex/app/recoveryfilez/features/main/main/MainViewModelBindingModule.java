/*
 * Dagger module that binds MainHostViewModel into Hilt's view-model map under its class key, so
 * Hilt's factory can build it on request.
 */
package melbenex.app.recoveryfilez.features.main.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class MainViewModelBindingModule {
  private MainViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(MainHostViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(MainHostViewModel vm);
}
