/*
 * Hilt fragment-component entry point. InjectableDialogFragment casts its generated component to
 * this type to inject BaseDialogFragment's fields once.
 */
package melbenex.recoveryfilez;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseDialogFragment_GeneratedInjector {
  void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
