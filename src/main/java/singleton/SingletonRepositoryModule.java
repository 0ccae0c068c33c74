/*
 * Module listed by AppSingletonComponent; it supplies no bindings (the graph in
 * DaggerApp_HiltComponents_SingletonC creates its singletons itself).
 */
package singleton;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class SingletonRepositoryModule {
}
