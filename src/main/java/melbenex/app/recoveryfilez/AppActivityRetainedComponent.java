/*
 * Hilt subcomponent scoped to an activity's retained lifetime, which outlasts configuration
 * changes such as rotation. @ActivityRetainedScoped bindings therefore survive while each
 * AppActivityComponent is torn down and rebuilt. Through ActivityComponentBuilderEntryPoint it is
 * the parent from which every activity component is created. Through the lifecycle entry point it
 * exposes the retained lifecycle object. It declares no methods of its own, so everything it
 * offers comes from the modules below and from the singleton parent.
 */
package melbenex.app.recoveryfilez;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import restoreddetail.RecoveryActivityRetainedAux;
import restored.di.RestoredHostViewModelKeyProvider;
import app.hilt.recoverydetail.RecoveryDetailViewModelKeys;
import app.injection.StorageSharedViewModelKeyModule;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageKeySetModule;
import melbenex.app.recoveryfilez.features.main.main.MainViewModelKeyModule;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModelKeyModule;
import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModelKeyProvider;
import melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryViewModelKeysModule;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModelKeysModule;
import melbenex.app.recoveryfilez.features.splash.SplashViewModelKeysModule;

import app.injection.MainSharedViewModelKeyModule;

/**
 * Most modules here are ViewModel key sets, while the matching ViewModel binding modules are
 * listed in AppViewModelComponent. In Hilt the key set lives in this retained scope and the
 * factory consults it, so a ViewModel added later needs entries in both places.
 * HiltWrapper_SavedStateHandleModule makes SavedStateHandle available to ViewModels.
 */
@Subcomponent(
    modules = {
      ActivityRetainedModule.class,
      ActivityRetainedProvidesModule.class,
      AnalyzeStorageKeySetModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      MainViewModelKeyModule.class,
      MainSharedViewModelKeyModule.class,
      RecoveryAlbumDetailViewModelKeyProvider.class,
      RecoveryDetailViewModelKeys.class,
      RecoveryHostViewModelKeyModule.class,
      RecoveryViewModelKeysModule.class,
      RecoveryActivityRetainedAux.class,
      RestoredHostViewModelKeyProvider.class,
      RestoredPagerViewModelKeysModule.class,
      SplashViewModelKeysModule.class,
      StorageSharedViewModelKeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class AppActivityRetainedComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
