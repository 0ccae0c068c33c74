/*
 * Puts a true entry for RecoveryHostViewModel into Hilt's view model key set. That entry marks the
 * class as having a binding in the companion ViewModel map.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecoveryHostViewModelKeyModule {
    private RecoveryHostViewModelKeyModule() {
    }

    @Provides
    @LazyClassKey(RecoveryHostViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // The value is always true; what matters is the key's presence in the set, not the boolean
        // itself.
        return true;
    }
}
