/*
 * Hilt entry point installed in the fragment component, through which the generated fragment
 * component injects the members of BaseRecoveryDetailFileFragment.
 */
package app.hilt.recoverydetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import melbenex.app.recoveryfilez.features.main.recovery.detai.BaseRecoveryDetailFileFragment;

@OriginatingElement(
    topLevelClass = BaseRecoveryDetailFileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecoveryDetailFileFragmentInjector {
  /**
   * Fills the given fragment's injected fields from the fragment component's bindings.
   */
  void injectBaseRecoveryDetailFileFragment(BaseRecoveryDetailFileFragment baseRecoveryDetailFileFragment);
}
