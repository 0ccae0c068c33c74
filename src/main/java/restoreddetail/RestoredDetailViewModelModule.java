/*
 * Pairs with RestoredDetailViewModelKeyModule: that module marks the class in Hilt's key set, this
 * one supplies the instance, and Hilt's ViewModel factory uses both.
 */
package restoreddetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.restored.detail.RestoredDetailViewModel;

/** Adds RestoredDetailViewModel to Hilt's ViewModel map under a lazy class key. */
public abstract class RestoredDetailViewModelModule {

    private RestoredDetailViewModelModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RestoredDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RestoredDetailViewModel viewModel);
}
