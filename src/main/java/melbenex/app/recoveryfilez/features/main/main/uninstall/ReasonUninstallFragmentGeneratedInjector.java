/*
 * Entry point installed in the fragment component with one method that injects
 * ReasonUninstallFragment's fields; Hilt_ReasonUninstallFragment casts its component to this type
 * to call it.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReasonUninstallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReasonUninstallFragmentGeneratedInjector {
  void injectReasonUninstallFragment(ReasonUninstallFragment reasonUninstallFragment);
}
