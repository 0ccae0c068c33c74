package app.album.other;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AlbumOtherFragment.class)
@GeneratedEntryPoint
public interface AlbumDetailFragmentEntryPoint {
    /**
     * Called at most once per fragment from injectOnce, with the fragment itself.
     */
    void injectRecoveryAlbumDetailOtherFileFragment(AlbumOtherFragment fragment);

}
