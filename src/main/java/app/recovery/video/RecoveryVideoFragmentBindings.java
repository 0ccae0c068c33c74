package app.recovery.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects VideoRecoveryFragment; called once from its Hilt base class on attach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = VideoRecoveryFragment.class
)
@GeneratedEntryPoint
public interface RecoveryVideoFragmentBindings {
  void injectRecoveryVideoFragment(VideoRecoveryFragment fragment);
}
