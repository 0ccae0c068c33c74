/*
 * Base activity that gives ChangeLanguageActivity its Hilt injection. The constructor registers a
 * context-available listener that calls inject(), so fields are filled once a context exists,
 * before subclass code in onCreate runs. inject() asks the lazily created ActivityComponentManager
 * for its component and casts it to ChangeLanguageComponent to do the work. onCreate sets up the
 * saved-state holder, onDestroy clears it, and view models come from Hilt's factory wrapped around
 * the default one.
 */
package melbenex.app.recoveryfilez.features.main.main.changelanguage;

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

public abstract class Hilt_ChangeLanguageActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads; the lock object guards that creation.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so fields are filled at most once even if the context listener fires again.
   */
  private boolean injected = false;

  Hilt_ChangeLanguageActivity() {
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

  /**
   * Only runs when the application hosts Hilt components; otherwise the holder stays null and
   * onDestroy skips clearing it.
   */
  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so they are taken from the activity's
      // default view-model extras.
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
      // Set before the component call, so a repeat call returns early even if injection has not
      // finished.
      injected = true;
      ((ChangeLanguageComponent) generatedComponent()).injectChangeLanguageActivity(UnsafeCasts.<ChangeLanguageActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default factory, which is passed in as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Same setup as the no-argument constructor, but the layout id goes to AppCompatActivity.
   */
  Hilt_ChangeLanguageActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }
}
