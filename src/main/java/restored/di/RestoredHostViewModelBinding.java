/*
 * Declares a Dagger binding that puts RestoredHostViewModel into Hilt's view-model map, so Hilt's
 * view-model factory can build it on request.
 */
package restored.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import melbenex.app.recoveryfilez.features.main.restored.RestoredHostViewModel;

public abstract class RestoredHostViewModelBinding {

    private RestoredHostViewModelBinding() {
    }

    /**
     * The lazy class key stores the class by name, so the view-model class is loaded only when it
     * is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RestoredHostViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RestoredHostViewModel viewModel);
}
