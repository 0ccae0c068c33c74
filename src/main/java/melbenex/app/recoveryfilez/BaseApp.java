/*
 * Application base class that owns the root AppSingletonComponent and injects the App subclass
 * once at startup. ApplicationComponentManager holds the component, and generatedComponent()
 * exposes it to Hilt. onCreate triggers injection before anything else.
 */
package melbenex.app.recoveryfilez;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApp extends Application implements GeneratedComponentManagerHolder {
    /** Flag for tracking injection in the application. */
    private boolean injected = false;
    /**
     * The supplier runs only when the component is first requested. The manager then keeps that
     * single instance.
     */
    private final ApplicationComponentManager applicationComponentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerApp_HiltComponents_SingletonC.builder()
                                    .applicationContextModule(new ApplicationContextModule(BaseApp.this))
                                    .build();
                        }
                    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return applicationComponentManager;
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so any later or nested call returns at once
            // instead of injecting twice.
            injected = true;
            ((AppEntryPoint) this.generatedComponent()).injectApp(((App)  UnsafeCasts.<BaseApp>unsafeCast((Object) this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are already set for any code
        // that runs after it.
        injectIfNecessary();
        super.onCreate();
    }
}
