/*
 * Declares the entry point that the fragment component exposes, so that a BaseRestoredFragment
 * instance can have its dependencies injected.
 */
package melbenex.app.recoveryfilez.features.main.restored.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseRestoredFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseRestoredFragmentInjector {
  /**
   * Called once per fragment, from injectFragment in Hilt_BaseRestoredFragment, after the fragment
   * is attached.
   */
  void injectBaseRestoredFragment(BaseRestoredFragment baseRestoredFragment);
}
