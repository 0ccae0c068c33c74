/*
 * Declares the one injection method that the activity's component must offer;
 * Hilt_IntroductionActivity casts its component to this type and calls the method with itself to
 * fill its fields.
 */
package melbenex.app.recoveryfilez.features.introduction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Dagger Hilt.
 *
 * @see melbenex.app.recoveryfilez.features.introduction.IntroductionActivity
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = IntroductionActivity.class)
public interface IntroductionActivityEntryPoint {
  void injectIntroductionActivity(
      IntroductionActivity introductionActivity);
}
