/*
 * Declares the Hilt entry point on the fragment component that
 * HiltRecoveryAlbumDetailFragmentBase.injectOnce casts its component to, so
 * BaseRecoveryAlbumDetailFragment receives its injected members.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = BaseRecoveryAlbumDetailFragment.class
)
public interface BaseRecoveryAlbumDetailFragmentInjector {
  void injectBaseRecoveryAlbumDetailFragment(BaseRecoveryAlbumDetailFragment baseRecoveryAlbumDetailFragment);
}
