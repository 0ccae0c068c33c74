/*
 * Injects GuidelineGrantPermissionActivity through an activity component that is built on first
 * use, and ties a saved-state holder to the activity's lifetime. The constructor registers a
 * context-available listener, so injection runs when the activity first gets its context. The
 * injected flag keeps it to once per instance. onCreate then fills in the saved-state holder, and
 * onDestroy clears it.
 */
package melbenex.app.recoveryfilez.features.main.guidelinepermission;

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

/**
 * Hilt base class that injects {@link GuidelineGrantPermissionActivity} once a context is available.
 */
public abstract class Hilt_GuidelineGrantPermissionActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager publishes the built manager to
   * other threads.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object lock = new Object();

  /**
   * Set before the entry point call, so a second inject call does nothing.
   */
  private boolean injected = false;

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks for null.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_GuidelineGrantPermissionActivity() {
    super();
    addInjectionListener();
  }

  private void addInjectionListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are seeded only when the holder reports itself invalid, so a holder that is already
      // set keeps its extras.
      if (savedStateHandleHolder.isInvalid()) {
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Casts the component to the entry point and hands it this activity, typed as the concrete
   * subclass.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GuidelineGrantPermissionEntryPoint) generatedComponent()).injectGuidelineGrantPermissionActivity(UnsafeCasts.<GuidelineGrantPermissionActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created, with super's factory as the
    // fallback.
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
