/*
 * Hilt entry point in FragmentComponent for RecoveryHostFragment. The generated component
 * implements this interface so it can inject the fragment's fields when Hilt requests it.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RecoveryHostFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RecoveryHostFragmentInjector {
    // Hilt calls this with the live fragment so that fields such as analyticsManager are
    // populated.
    void injectRecoveryHostFragment(RecoveryHostFragment recoveryHostFragment);
}
