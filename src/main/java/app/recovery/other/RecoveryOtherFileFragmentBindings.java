package app.recovery.other;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects OtherRecoveryFragment; called once from its Hilt base class on attach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OtherRecoveryFragment.class
)
@GeneratedEntryPoint
public interface RecoveryOtherFileFragmentBindings {
  void injectRecoveryOtherFileFragment(OtherRecoveryFragment fragment);
}
