/*
 * Declares, for RecoveryAlbumDetailViewModel, an abstract bind that keys the view model's class to
 * its instance. Hilt's fragment factory can then build that view model on request, with the class
 * resolved lazily.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Binds {@link RecoveryAlbumDetailViewModel} into the Hilt view model map.
 */
public abstract class RecoveryAlbumDetailViewModelBindings {
  private RecoveryAlbumDetailViewModelBindings() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(RecoveryAlbumDetailViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(RecoveryAlbumDetailViewModel vm);
}
