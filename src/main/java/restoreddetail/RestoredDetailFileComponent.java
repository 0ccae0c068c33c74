package restoreddetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import melbenex.app.recoveryfilez.features.main.restored.detail.BaseRestoredDetailFileFragment;

/**
 * Entry point through which HiltRestoredDetailFileFragmentBase injects a restored detail screen
 * (the fragment component implements it).
 */
@OriginatingElement(
    topLevelClass = BaseRestoredDetailFileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RestoredDetailFileComponent {
  void injectBaseRestoredDetailFileFragment(BaseRestoredDetailFileFragment baseRestoredDetailFileFragment);
}
