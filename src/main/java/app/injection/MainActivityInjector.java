/*
 * Hilt entry point installed in the activity component; the generated component implements
 * injectMainActivity to fill MainActivity's injected members.
 */
package app.injection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import melbenex.app.recoveryfilez.features.main.MainActivity;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
public interface MainActivityInjector {
  /**
   * Has to run before the activity reads any injected field.
   */
  void injectMainActivity(MainActivity mainActivity);
}
