package screen.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects RecoveryAlbumVideoFragment; called once from its Hilt base class on attach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RecoveryAlbumVideoFragment.class
)
@GeneratedEntryPoint
public interface RecoveryAlbumVideoBindings {
  void injectRecoveryAlbumVideoFragment(RecoveryAlbumVideoFragment fragment);
}
