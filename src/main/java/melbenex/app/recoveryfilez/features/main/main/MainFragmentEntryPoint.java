/*
 * Fragment-component entry point that BaseMainFragment casts its generated component to when
 * injecting fields into a MainFragment.
 */
package melbenex.app.recoveryfilez.features.main.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MainFragment.class
)
public interface MainFragmentEntryPoint {
  void injectMainFragment(MainFragment mainFragment);
}
