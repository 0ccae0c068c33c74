package restoreddetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.restored.detail.RestoredDetailViewModel;

/** Binds RestoredDetailViewModel into Hilt's view-model map (the view-model component's module of the restored detail screens). */
public abstract class RecoveryViewModelAux {
  private RecoveryViewModelAux() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(RestoredDetailViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(RestoredDetailViewModel vm);
}
