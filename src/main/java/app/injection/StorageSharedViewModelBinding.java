/*
 * Adds StorageSharedViewModel to Hilt's ViewModel multibinding map under a lazy class key, so
 * Hilt's ViewModel factory can build it on request.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel;

public abstract class StorageSharedViewModelBinding {
  private StorageSharedViewModelBinding() {
  }

  /**
   * Has to share its key with StorageSharedViewModelKeyModule so the two entries match.
   */
  @Binds
  @IntoMap
  @LazyClassKey(StorageSharedViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(StorageSharedViewModel vm);
}
