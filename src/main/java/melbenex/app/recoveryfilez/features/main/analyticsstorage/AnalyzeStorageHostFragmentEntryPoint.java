/*
 * Declares the injection method the fragment component must provide for the host fragment;
 * Hilt_AnalyzeStorageHostFragment casts its component to this type and passes itself in on attach.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Dagger Hilt.
 *
 * @see melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageHostFragment
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AnalyzeStorageHostFragment.class)
public interface AnalyzeStorageHostFragmentEntryPoint {
  void injectAnalyzeStorageHostFragment(AnalyzeStorageHostFragment analyzeStorageHostFragment);
}
