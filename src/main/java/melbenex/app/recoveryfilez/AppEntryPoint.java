/*
 * Singleton-installed entry point that declares App's inject method. AppSingletonComponent
 * implements it.
 */
package melbenex.app.recoveryfilez;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = App.class
)
@GeneratedEntryPoint
public interface AppEntryPoint {
  void injectApp(App app);
}
