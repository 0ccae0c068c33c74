package screen.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects RecoveryAlbumPhotoFragment; called once from its Hilt base class on attach.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RecoveryAlbumPhotoFragment.class
)
@GeneratedEntryPoint
public interface RecoveryAlbumPhotoBindings {
  void injectRecoveryAlbumPhotoFragment(RecoveryAlbumPhotoFragment fragment);
}
