/*
 * Declares the injection method the fragment component must provide; Hilt_AnalyzeStorageFragment
 * casts its component to this type and passes itself in when attached.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Dagger Hilt.
 *
 * @see melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageFragment
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AnalyzeStorageFragment.class)
public interface AnalyzeStorageFragmentEntryPoint {
  void injectAnalyzeStorageFragment(AnalyzeStorageFragment analyzeStorageFragment);
}
