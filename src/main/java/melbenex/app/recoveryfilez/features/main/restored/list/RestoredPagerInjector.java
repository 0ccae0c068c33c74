/*
 * Declares the fragment-component entry point that Hilt_RestoredPagerFragment casts to in order to
 * inject a RestoredPagerFragment.
 */
package melbenex.app.recoveryfilez.features.main.restored.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RestoredPagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RestoredPagerInjector {
  /**
   * Called from injectFragment, at most once per fragment instance.
   */
  void injectRestoredPagerFragment(RestoredPagerFragment restoredPagerFragment);
}
