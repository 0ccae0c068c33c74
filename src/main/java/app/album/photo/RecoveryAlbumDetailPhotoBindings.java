/*
 * A Hilt entry point installed in the fragment component. AlbumDetailPhotoFragmentBase casts the
 * generated component to this type to inject AlbumPhotoFragment once.
 */
package app.album.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AlbumPhotoFragment.class)
@GeneratedEntryPoint
public interface RecoveryAlbumDetailPhotoBindings {
    void injectRecoveryAlbumDetailPhotoFragment(AlbumPhotoFragment fragment);
}
