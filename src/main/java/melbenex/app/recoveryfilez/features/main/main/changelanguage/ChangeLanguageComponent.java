/*
 * Declares a Hilt entry point, installed in the activity component, whose single method fills the
 * injected fields of a given ChangeLanguageActivity from that component.
 */
package melbenex.app.recoveryfilez.features.main.main.changelanguage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangeLanguageActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ChangeLanguageComponent {
  void injectChangeLanguageActivity(ChangeLanguageActivity changeLanguageActivity);
}
