/*
 * Entry point installed in the activity component that injects UninstallActivity's fields;
 * Hilt_UninstallActivity casts its component to this type to reach it.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UninstallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UninstallActivityGeneratedInjector {
  void injectUninstallActivity(UninstallActivity uninstallActivity);
}
