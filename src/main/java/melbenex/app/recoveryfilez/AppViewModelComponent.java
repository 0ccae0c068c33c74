/*
 * Hilt subcomponent created for each ViewModel that Hilt's factory builds. @ViewModelScoped
 * bindings are shared only within one ViewModel and its dependencies. It is a child of
 * AppActivityRetainedComponent. ViewModelFactoriesEntryPoint lets the factory read the ViewModel
 * providers contributed by the modules listed here.
 */
package melbenex.app.recoveryfilez;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.hilt.recoverydetail.RecoveryDetailViewModelBinding;
import restoreddetail.RestoredDetailViewModelModule;
import restored.di.RestoredHostViewModelBinding;
import app.injection.MainSharedViewModelBinding;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageViewModelModule;
import melbenex.app.recoveryfilez.features.main.main.MainViewModelBindingModule;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModelModule;
import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModelBindings;
import melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryViewModelModule;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModelModule;
import melbenex.app.recoveryfilez.features.splash.SplashViewModelModule;

import app.injection.StorageSharedViewModelBinding;

/**
 * These modules are the binding side of Hilt ViewModel injection. The factory creates a ViewModel
 * through this component only if that ViewModel's key is also in the retained component's key set,
 * so both halves must be listed.
 */
@Subcomponent(
    modules = {
        AnalyzeStorageViewModelModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      MainViewModelBindingModule.class,
      MainSharedViewModelBinding.class,
      RecoveryAlbumDetailViewModelBindings.class,
      RecoveryDetailViewModelBinding.class,
      RecoveryHostViewModelModule.class,
      RecoveryViewModelModule.class,
      RestoredDetailViewModelModule.class,
      RestoredHostViewModelBinding.class,
      RestoredPagerViewModelModule.class,
      SplashViewModelModule.class,
      StorageSharedViewModelBinding.class
    }
)
@ViewModelScoped
public abstract class AppViewModelComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
