/*
 * Activity-scoped Hilt subcomponent. One instance is built per activity, and every object injected
 * through that instance shares the bindings marked @ActivityScoped. It takes in the Hilt entry
 * points for default ViewModel factories and for building fragment and view components, so
 * fragments and views attached to the activity create their own components as children of this
 * one. Each app-specific interface it implements adds an inject method through which one of the
 * listed activities receives its @Inject fields. The four modules listed below supply its
 * bindings.
 */
package melbenex.app.recoveryfilez;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.injection.MainActivityInjector;
import melbenex.app.recoveryfilez.features.introduction.IntroductionActivity;
import melbenex.app.recoveryfilez.features.introduction.IntroductionActivityEntryPoint;
import melbenex.app.recoveryfilez.features.main.MainActivity;
import melbenex.app.recoveryfilez.features.main.guidelinepermission.GuidelineGrantPermissionActivity;
import melbenex.app.recoveryfilez.features.main.guidelinepermission.GuidelineGrantPermissionEntryPoint;
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivity;
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageComponent;
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallActivity;
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallActivityGeneratedInjector;
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity;
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivityEntryPoint;
import melbenex.app.recoveryfilez.features.splash.SplashActivity;
import melbenex.app.recoveryfilez.features.splash.SplashActivityInjector;

/**
 * Both app modules here are empty interfaces. Activity-level bindings therefore come from the two
 * Hilt wrapper modules and from the parent components. An activity-scoped binding added later has
 * to go into one of these listed modules to be visible.
 */
@Subcomponent(
    modules = {
      ActivityBindingsModule.class,
      ActivityProvidesModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
@ActivityScoped
public abstract class AppActivityComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, SplashActivityInjector, IntroductionActivityEntryPoint, GuidelineGrantPermissionEntryPoint, ChangeLanguageComponent, UninstallActivityGeneratedInjector, UpgradePremiumActivityEntryPoint, MainActivityInjector /*aside: , */ {
  // Each abstract inject method overrides one declared by an implemented interface, and Dagger
  // supplies its body. Dagger fills only the @Inject fields of the declared parameter type and its
  // supertypes, so each concrete activity needs its own method.
  @Override
  public abstract void injectGuidelineGrantPermissionActivity(GuidelineGrantPermissionActivity activity);

  @Override
  public abstract void injectIntroductionActivity(IntroductionActivity activity);

  //aside(missing) @Override
  public abstract void injectMainActivity(MainActivity activity);

  @Override
  public abstract void injectChangeLanguageActivity(ChangeLanguageActivity activity);

  @Override
  public abstract void injectSplashActivity(SplashActivity activity);

  @Override
  public abstract void injectUninstallActivity(UninstallActivity activity);

  @Override
  public abstract void injectUpgradePremiumActivity(UpgradePremiumActivity activity);
}
