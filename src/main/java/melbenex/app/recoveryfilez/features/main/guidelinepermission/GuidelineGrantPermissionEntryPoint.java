/*
 * Entry point in the activity component that the Hilt base class casts its component to in order
 * to inject a GuidelineGrantPermissionActivity's fields.
 */
package melbenex.app.recoveryfilez.features.main.guidelinepermission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = GuidelineGrantPermissionActivity.class
)
public interface GuidelineGrantPermissionEntryPoint {
  void injectGuidelineGrantPermissionActivity(GuidelineGrantPermissionActivity guidelineGrantPermissionActivity);
}
