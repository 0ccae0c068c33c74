/*
 * Entry point in the fragment component that BaseMainHostFragment casts its component to in order
 * to inject a MainHostFragment's fields.
 */
package melbenex.app.recoveryfilez.features.main.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MainHostFragment.class
)
public interface MainHostFragmentEntryPoint {
  void injectMainHostFragment(MainHostFragment mainHostFragment);
}
