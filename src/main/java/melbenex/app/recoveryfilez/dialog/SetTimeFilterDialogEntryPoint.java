/*
 * Declares the Hilt entry point, installed in the fragment component, that SetTimeFilterDialogBase
 * casts its component to when injecting a SetTimeFilterDialogFragment.
 */
package melbenex.app.recoveryfilez.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SetTimeFilterDialogFragment.class
)
public interface SetTimeFilterDialogEntryPoint {
  void injectSetTimeFilterDialogFragment(SetTimeFilterDialogFragment setTimeFilterDialogFragment);
}
