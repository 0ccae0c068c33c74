/*
 * Root Dagger component of the app, @Singleton scoped, which lives as long as the Application that
 * builds it in BaseApp. Its modules supply app-wide bindings, and ApplicationContextModule needs
 * the Application instance at build time. The builder entry points let Hilt create the
 * activity-retained and service components as its children. AppEntryPoint adds the inject method
 * for App.
 */
package melbenex.app.recoveryfilez;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import di.AppModule;
import singleton.SingletonNetworkModule;
import singleton.SingletonRepositoryModule;
import analytics.SingletonAnalyticsModule;
import app.di.remote.RemoteConfigRepositoryBinding;

@Component(
    modules = {
        SingletonRepositoryModule.class,
        SingletonNetworkModule.class,
        AppModule.class,
      SingletonBindingsModule.class,
      SingletonProvidesModule.class,
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      SingletonAnalyticsModule.class,
      RemoteConfigRepositoryBinding.class
    }
)
@Singleton
public abstract class AppSingletonComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent , AppEntryPoint{
  // Called once, from BaseApp.injectIfNecessary, to fill App's @Inject fields before
  // Application.onCreate runs.
  @Override
  public abstract void injectApp(App app);
}
