/*
 * Declares a Hilt entry point, installed in the fragment component, whose one method fills the
 * injected fields of a given SettingFragment.
 */
package melbenex.app.recoveryfilez.features.main.main.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SettingFragmentComponent {
  void injectSettingFragment(SettingFragment settingFragment);
}
