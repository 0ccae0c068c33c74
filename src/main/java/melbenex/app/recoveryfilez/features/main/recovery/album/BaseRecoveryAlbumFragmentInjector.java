/*
 * Declares the Hilt entry point on the fragment component that
 * HiltRecoveryAlbumFragmentBase.injectOnce casts its component to, so BaseRecoveryAlbumFragment
 * receives its injected members.
 */
package melbenex.app.recoveryfilez.features.main.recovery.album;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = BaseRecoveryAlbumFragment.class
)
public interface BaseRecoveryAlbumFragmentInjector {
  void injectBaseRecoveryAlbumFragment(BaseRecoveryAlbumFragment baseRecoveryAlbumFragment);
}
