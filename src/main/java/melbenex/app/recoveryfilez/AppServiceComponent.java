/*
 * Service-scoped Hilt subcomponent with no modules or methods. Services injected through it see
 * only singleton bindings.
 */
package melbenex.app.recoveryfilez;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class AppServiceComponent implements ServiceComponent, GeneratedComponent {
}
