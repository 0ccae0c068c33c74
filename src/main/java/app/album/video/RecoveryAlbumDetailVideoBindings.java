/*
 * A Hilt entry point installed in the fragment component. AlbumDetailVideoFragmentBase casts the
 * generated component to this type to inject AlbumVideoFragment once.
 */
package app.album.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AlbumVideoFragment.class)
@GeneratedEntryPoint
public interface RecoveryAlbumDetailVideoBindings {
    void injectRecoveryAlbumDetailVideoFragment(AlbumVideoFragment fragment);
}
