package app.recovery.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects PhotoRecoveryFragment; called once from its Hilt base class on attach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PhotoRecoveryFragment.class
)
@GeneratedEntryPoint
public interface RecoveryPhotoFragmentBindings {
  void injectRecoveryPhotoFragment(PhotoRecoveryFragment fragment);
}
