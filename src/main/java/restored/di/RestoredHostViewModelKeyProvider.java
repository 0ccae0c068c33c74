/*
 * Adds RestoredHostViewModel's key to Hilt's set of known view-model keys.
 */
package restored.di;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.restored.RestoredHostViewModel;

public final class RestoredHostViewModelKeyProvider {

    private RestoredHostViewModelKeyProvider() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RestoredHostViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // The value is only a marker; the presence of the key is what counts.
        return true;
    }
}
