/*
 * Declares the activity-component entry point used by Hilt_SplashActivity to inject a
 * SplashActivity.
 */
package melbenex.app.recoveryfilez.features.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivityInjector {
  /**
   * Invoked from Hilt_SplashActivity.inject, which guards it so it runs once per activity.
   */
  void injectSplashActivity(SplashActivity splashActivity);
}
