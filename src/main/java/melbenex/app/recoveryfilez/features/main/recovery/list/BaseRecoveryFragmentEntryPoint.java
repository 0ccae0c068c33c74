/*
 * Declares the injection method the fragment component provides for the recovery list fragment.
 */
package melbenex.app.recoveryfilez.features.main.recovery.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BaseRecoveryFragment.class)
@GeneratedEntryPoint
public interface BaseRecoveryFragmentEntryPoint {
  /**
   * Invoked once per instance by Hilt_BaseRecoveryFragment.injectFragment.
   */
  void injectBaseRecoveryFragment(BaseRecoveryFragment fragment);
}
