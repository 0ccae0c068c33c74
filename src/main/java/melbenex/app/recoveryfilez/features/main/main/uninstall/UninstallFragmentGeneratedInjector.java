/*
 * Entry point installed in the fragment component that injects UninstallFragment's fields;
 * Hilt_UninstallFragment casts its component to this type to call it.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UninstallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UninstallFragmentGeneratedInjector {
  void injectUninstallFragment(UninstallFragment uninstallFragment);
}
