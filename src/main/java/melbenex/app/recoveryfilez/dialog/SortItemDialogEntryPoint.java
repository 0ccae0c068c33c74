/*
 * Declares a Hilt entry point, installed in the fragment component, with one method that injects a
 * SortItemDialogFragment's members.
 */
package melbenex.app.recoveryfilez.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SortItemDialogFragment.class
)
public interface SortItemDialogEntryPoint {
  void injectSortItemDialogFragment(SortItemDialogFragment sortItemDialogFragment);
}
