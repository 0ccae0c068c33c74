/*
 * Ties UpgradePremiumActivity into Hilt. A listener registered in the constructor injects the
 * subclass's fields once the context arrives. It does this through a lazily created
 * ActivityComponentManager, whose component is cast to UpgradePremiumActivityEntryPoint. onCreate
 * then links the activity's SavedStateHandleHolder and onDestroy clears it, while the view model
 * factory is routed through Hilt for this activity.
 */
package melbenex.app.recoveryfilez.features.main.premium;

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

public abstract class Hilt_UpgradePremiumActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Created on first use by componentManager(); volatile so a thread that reads it as non-null
     * also sees the fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Stays null when the application has no Hilt component, which onDestroy checks before
     * clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    Hilt_UpgradePremiumActivity() {
        registerInjectionListener();
    }

    /**
     * Both constructors register the listener, so injection is hooked whichever one the subclass
     * calls.
     */
    Hilt_UpgradePremiumActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjectionListener();
    }

    // Members are injected as soon as the activity's context becomes available.
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UpgradePremiumActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // Without an application-level component there is nothing to take a holder from, so the
        // holder field stays null.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // An invalid holder is handed this activity's default creation extras before any view
        // model reads it.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read covers the usual case, and the locked re-check
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook; componentManager() calls it only while its field is still null.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the call, so a repeated context callback returns early instead of
        // injecting twice.
        this.injected = true;
        ((UpgradePremiumActivityEntryPoint) generatedComponent()).injectUpgradePremiumActivity((UpgradePremiumActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        // Null when initSavedStateHandle returned early, in which case there is nothing to clear.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
