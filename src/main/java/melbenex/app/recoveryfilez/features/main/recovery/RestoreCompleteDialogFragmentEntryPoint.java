/*
 * Declares the injection method installed on the fragment component;
 * HiltRestoreCompleteDialogFragment.injectOnce casts the component to this type and passes itself
 * in.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RestoreCompleteDialogFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RestoreCompleteDialogFragmentEntryPoint {
    void injectRestoreCompleteDialogFragment(RestoreCompleteDialogFragment fragment);
}
