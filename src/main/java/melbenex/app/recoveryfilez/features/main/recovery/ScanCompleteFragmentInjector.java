/*
 * Hilt entry point installed in FragmentComponent. Hilt makes that component implement this
 * interface and calls injectScanCompleteFragment to fill the fragment's injected members.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ScanCompleteFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ScanCompleteFragmentInjector {
    // Receives the fragment after it is created; its injected fields are set only once this call
    // has run.
    void injectScanCompleteFragment(ScanCompleteFragment fragment);
}
