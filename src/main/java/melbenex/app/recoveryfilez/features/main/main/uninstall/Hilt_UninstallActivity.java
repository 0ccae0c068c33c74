/*
 * Base activity that brings Hilt dependency injection into UninstallActivity. The constructor
 * registers a context-available listener, so inject() runs once a context exists; inject() gets
 * the activity component from a lazily built ActivityComponentManager and passes the subclass to
 * its injector interface. After creation, onCreate ties the manager's SavedStateHandleHolder to
 * this activity's view-model extras, and onDestroy clears it. The view-model factory is wrapped so
 * Hilt can supply injected view models.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UninstallActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager() hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Stops a second injection if the context listener fires more than once.
     */
    private boolean injected = false;

    Hilt_UninstallActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Set up only when the application holds a component; otherwise the holder stays null and
        // onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet; giving it the default creation extras lets
            // saved-state handles for injected view models be built.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Built through the protected createComponentManager, so a subclass can
                    // substitute its own manager; the lock allows only one.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast requires the activity component to implement
            // UninstallActivityGeneratedInjector, or it throws ClassCastException.
            UninstallActivityGeneratedInjector injector = ((UninstallActivityGeneratedInjector) generatedComponent());
            UninstallActivity uninstallActivity = UnsafeCasts.unsafeCast(this);
            injector.injectUninstallActivity(uninstallActivity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager, so there is nothing to
        // clear.
        if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
    }
}
