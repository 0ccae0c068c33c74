/*
 * Hilt module that adds RecoveryHostViewModel to the class-keyed ViewModel map. Hilt's view model
 * factory looks up that map when the view model is requested.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public abstract class RecoveryHostViewModelModule {
    /**
     * Private and never called; this holder exists only to carry the abstract binding.
     */
    private RecoveryHostViewModelModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel in the map, keyed by its class through
     * LazyClassKey.
     */
    @Binds
    @LazyClassKey(RecoveryHostViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(RecoveryHostViewModel recoveryHostViewModel);
}
