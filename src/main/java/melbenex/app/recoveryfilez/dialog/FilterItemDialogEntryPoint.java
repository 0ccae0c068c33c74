/*
 * Declares the Hilt entry point, installed in the fragment component, that FilterItemDialogBase
 * uses to inject a FilterItemDialogFragment's members.
 */
package melbenex.app.recoveryfilez.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FilterItemDialogFragment.class
)
public interface FilterItemDialogEntryPoint {
  void injectFilterItemDialogFragment(FilterItemDialogFragment filterItemDialogFragment);
}
