/*
 * Activity base class that connects SplashActivity to Hilt. Its constructor registers a
 * context-available listener, so fields are injected through SplashActivityInjector as soon as the
 * activity receives a context. onCreate then fetches the SavedStateHandleHolder from the lazily
 * created ActivityComponentManager, and onDestroy clears it. The default ViewModel factory is
 * routed through Hilt's activity factory.
 */
package melbenex.app.recoveryfilez.features.splash;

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

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked locking in componentManager.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object lock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_SplashActivity() {
    super();
    // Registering here, in the constructor, means injection runs when the context is dispatched
    // during onCreate, before subclass code in onCreate uses the injected fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // Only done when the Application is itself a Hilt component holder. Otherwise the holder stays
    // null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // An invalid holder receives the activity's default creation extras, so that a
        // SavedStateHandle can be built for ViewModels.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the
   * component manager for this component.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set first, so a repeated context-available dispatch does not inject again.
      injected = true;
      ((SplashActivityInjector) generatedComponent()).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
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
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle took the non-Hilt-application path.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
