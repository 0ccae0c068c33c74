/*
 * Hilt entry point installed in the fragment component, through which
 * HiltRecoveryAlbumFragment.injectOnce injects a RecoveryAlbumOtherFragment.
 */
package app.hilt.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated Hilt entry point that injects the fragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RecoveryAlbumOtherFragment.class
)
@GeneratedEntryPoint
public interface RecoveryAlbumOtherFragmentComponent {
  /**
   * Called at most once per fragment instance, guarded by the injected flag.
   */
  void injectRecoveryAlbumOtherFragment(RecoveryAlbumOtherFragment unsafeCast);
}
