/*
 * View-scoped Hilt subcomponent for views inside a fragment, built from AppFragmentComponent. It
 * adds no modules or methods.
 */
package melbenex.app.recoveryfilez;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class AppViewWithFragmentComponent implements ViewWithFragmentComponent, GeneratedComponent {
}
