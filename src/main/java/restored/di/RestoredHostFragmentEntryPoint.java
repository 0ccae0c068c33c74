/*
 * Hilt entry point installed in the fragment component. Its one method is the way that component
 * injects the fields of RestoredHostFragment.
 */
package restored.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import melbenex.app.recoveryfilez.features.main.restored.RestoredHostFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RestoredHostFragment.class
)
@GeneratedEntryPoint
public interface RestoredHostFragmentEntryPoint {

    /**
     * Takes the fragment whose injected fields are to be filled in.
     */
    void injectRestoredHostFragment(RestoredHostFragment restoredHostFragmentCopy);
}
