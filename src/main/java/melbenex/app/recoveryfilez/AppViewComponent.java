/*
 * View-scoped Hilt subcomponent with no modules or methods. Views using it see only bindings from
 * their parent components.
 */
package melbenex.app.recoveryfilez;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class AppViewComponent implements ViewComponent, GeneratedComponent {
}
