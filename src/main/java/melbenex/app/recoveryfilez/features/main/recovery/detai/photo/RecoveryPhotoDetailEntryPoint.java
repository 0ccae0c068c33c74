/*
 * Declares the injection method the fragment component provides for the photo detail fragment.
 */
package melbenex.app.recoveryfilez.features.main.recovery.detai.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RecoveryPhotoDetailFragment.class)
@GeneratedEntryPoint
public interface RecoveryPhotoDetailEntryPoint {
  /**
   * Called once from the fragment's injectFragment during attach.
   */
  void injectRecoveryPhotoDetailFragment(RecoveryPhotoDetailFragment fragment);
}
