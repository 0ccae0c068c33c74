/*
 * Entry point installed in FragmentComponent that injects RestoredPhotoDetailFragment;
 * HiltRestoredPhotoDetailFragmentBase casts the fragment's component to this type in inject.
 */
package melbenex.app.recoveryfilez.features.main.restored.detail.photo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RestoredPhotoDetailFragment.class
)
public interface RestoredPhotoDetailInjector {
  void injectRestoredPhotoDetailFragment(RestoredPhotoDetailFragment restoredPhotoDetailFragment);
}
