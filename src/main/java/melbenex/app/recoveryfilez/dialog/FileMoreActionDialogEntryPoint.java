/*
 * Hilt entry point, installed in the fragment component, through which the more-action bottom
 * dialog fragment gets its fields injected.
 */
package melbenex.app.recoveryfilez.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FileMoreActionBottomDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FileMoreActionDialogEntryPoint {
  /**
   * The component implements this method and fills the fragment's injectable members.
   */
  void injectFileMoreActionBottomDialogFragment(FileMoreActionBottomDialogFragment arg0);
}
