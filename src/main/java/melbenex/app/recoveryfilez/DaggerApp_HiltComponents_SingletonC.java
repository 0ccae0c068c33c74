package melbenex.app.recoveryfilez;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.album.other.AlbumOtherFragment;
import app.album.photo.AlbumPhotoFragment;
import app.album.video.AlbumVideoFragment;
import app.hilt.fragment.RecoveryAlbumOtherFragment;
import screen.photo.RecoveryAlbumPhotoFragment;
import screen.video.RecoveryAlbumVideoFragment;
import di.AppModule;
import di.AppModule_ProvideMoshiFactory;
import executors.AppExecutors;
import app.injection.MainActivityMembersInjector;
import injection.MainSharedViewModelBindsKey;
import app.injection.MainSharedViewModelKey;
import app.injection.MainSharedViewModelKeyModule;
import injection.StorageSharedViewModelBindsKey;
import injection.StorageSharedViewModelKey;
import app.injection.StorageSharedViewModelKeyModule;
//aside(RecoveryDetailViewModelBindsKey) import recoverydetail.RecoveryDetailViewModelBindsKey;
//aside(RecoveryDetailViewModelKey) import recoverydetail.RecoveryDetailViewModelKey;
//aside(RecoveryDetailViewModelKeyModule) import recoverydetail.RecoveryDetailViewModelKeyModule;
import app.recovery.other.OtherRecoveryFragment;
import app.recovery.photo.PhotoRecoveryFragment;
import app.recovery.video.VideoRecoveryFragment;
import app.di.remote.RemoteConfigRepository;
import restoreddetail.RestoredDetailViewModelBindsKey;
import restoreddetail.RestoredDetailViewModelKey;
import restoreddetail.RestoredDetailViewModelKeyModule;
import restoredhost.RestoredHostViewModelBindsKey;
import restoredhost.RestoredHostViewModelKey;
import restoredhost.RestoredHostViewModelKeyModule;
import app.injection.support.BaseFragmentMembersInjector;
import app.injection.support.BaseHostFragmentMembersInjector;

import ads.config.mapper.AdPlaceMapper;
import ads.config.mapper.AppConfigMapper;
import ads.config.mapper.AppOpenAdConfigMapper;
import ads.config.mapper.BannerAdConfigMapper;
import ads.config.mapper.IapConfigMapper;
import ads.config.mapper.InterstitialAdConfigMapper;
import ads.config.mapper.MonetConfigMapper;
import ads.config.mapper.NativeAdConfigMapper;
import ads.config.mapper.PreventAdClickConfigMapper;
import ads.config.mapper.RequestConsentConfigMapper;
import ads.config.mapper.RewardedAdConfigMapper;
import ads.config.mapper.RewardedInterstitialAdConfigMapper;
import ads.config.mapper.SplashScreenConfigMapper;

import applock.passwordfingerprint.applockz.billing.InAppPurchase;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import melbenex.app.recoveryfilez.dialog.ExitAppConfirmDialogFragment;
import melbenex.app.recoveryfilez.dialog.ExitAppConfirmDialogFragment_MembersInjector;
import melbenex.app.recoveryfilez.dialog.FileMoreActionBottomDialogFragment;
import melbenex.app.recoveryfilez.dialog.FileMoreActionDialogMembersInjector;
import melbenex.app.recoveryfilez.dialog.FilterItemDialogFragment;
import melbenex.app.recoveryfilez.dialog.FilterItemDialogFragment_MembersInjector;
import melbenex.app.recoveryfilez.dialog.RatingAppBottomDialogFragment;
import melbenex.app.recoveryfilez.dialog.RatingAppDialogMembersInjector;
import melbenex.app.recoveryfilez.dialog.SetTimeFilterDialogFragment;
import melbenex.app.recoveryfilez.dialog.SortItemDialogFragment;
import melbenex.app.recoveryfilez.dialog.SortItemDialogFragment_MembersInjector;
import melbenex.app.recoveryfilez.features.introduction.IntroductionActivity;
import melbenex.app.recoveryfilez.features.introduction.IntroductionActivityMembersInjector;
import melbenex.app.recoveryfilez.features.main.MainActivity;
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel;
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageFragment;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageHostFragment;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageViewModel;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageViewModelBindsKey;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageViewModelKey;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageViewModelKeyModule;
import melbenex.app.recoveryfilez.features.main.guidelinepermission.GuidelineGrantPermissionActivity;
import melbenex.app.recoveryfilez.features.main.main.MainFragment;
import melbenex.app.recoveryfilez.features.main.main.MainFragmentMembersInjector;
import melbenex.app.recoveryfilez.features.main.main.MainHostFragment;
import melbenex.app.recoveryfilez.features.main.main.MainHostViewModel;
import melbenex.app.recoveryfilez.features.main.main.MainHostViewModelBindsKey;
import melbenex.app.recoveryfilez.features.main.main.MainHostViewModelKey;
import melbenex.app.recoveryfilez.features.main.main.MainHostViewModelKeyModule;
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivity;
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivityMembersInjector;
import melbenex.app.recoveryfilez.features.main.main.setting.SettingFragment;
import melbenex.app.recoveryfilez.features.main.main.setting.SettingFragmentMembersInjector;
import melbenex.app.recoveryfilez.features.main.main.uninstall.ReasonUninstallFragment;
import melbenex.app.recoveryfilez.features.main.main.uninstall.ReasonUninstallFragmentMembersInjector;
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallActivity;
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallActivityMembersInjector;
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallFragment;
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallFragmentMembersInjector;
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity;
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivityMembersInjector;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostFragment;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostFragmentMembersInjector;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModel;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModelBindsKey;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModelKey;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModelKeyModule;
import melbenex.app.recoveryfilez.features.main.recovery.RestoreCompleteDialogFragment;
import melbenex.app.recoveryfilez.features.main.recovery.RestoreCompleteDialogFragmentMembersInjector;
import melbenex.app.recoveryfilez.features.main.recovery.ScanCompleteFragment;
import melbenex.app.recoveryfilez.features.main.recovery.album.BaseRecoveryAlbumFragment;
import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.BaseRecoveryAlbumDetailFragment;
import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModel;
import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModelBindsKey;
import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModelKey;
import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModelKeyModule;
import melbenex.app.recoveryfilez.features.main.recovery.detai.BaseRecoveryDetailFileFragment;
import melbenex.app.recoveryfilez.features.main.recovery.detai.RecoveryDetailViewModel;
import melbenex.app.recoveryfilez.features.main.recovery.detai.photo.RecoveryPhotoDetailFragment;
import melbenex.app.recoveryfilez.features.main.recovery.list.BaseRecoveryFragment;
import melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryListViewModel;
//aside(RecoveryListViewModelBindsKey) import melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryListViewModelBindsKey;
//aside(RecoveryListViewModelKey) import melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryListViewModelKey;
//aside(RecoveryListViewModelKeyModule) import melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryListViewModelKeyModule;
import melbenex.app.recoveryfilez.features.main.restored.RestoredHostFragment;
import melbenex.app.recoveryfilez.features.main.restored.RestoredHostViewModel;
import melbenex.app.recoveryfilez.features.main.restored.detail.BaseRestoredDetailFileFragment;
import melbenex.app.recoveryfilez.features.main.restored.detail.RestoredDetailViewModel;
import melbenex.app.recoveryfilez.features.main.restored.detail.photo.RestoredPhotoDetailFragment;
import melbenex.app.recoveryfilez.features.main.restored.list.BaseRestoredFragment;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerFragment;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModel;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModelBindsKey;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModelKey;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModelKeyModule;
import melbenex.app.recoveryfilez.features.splash.SplashActivity;
import melbenex.app.recoveryfilez.features.splash.SplashActivityMembersInjector;
import melbenex.app.recoveryfilez.features.splash.SplashViewModel2;
import melbenex.app.recoveryfilez.features.splash.SplashViewModelKeysModule;
import melbenex.app.recoveryfilez.features.splash.SplashViewModelNameHolder;
import melbenex.app.recoveryfilez.features.splash.SplashViewModelNames;
import melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryViewModelKeysModule;
import melbenex.app.recoveryfilez.features.main.recovery.list.ViewModelBindsLazyKey;
import melbenex.app.recoveryfilez.features.main.recovery.list.ViewModelKeySetLazyKey;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModelKeysModule;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModelNameHolder;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModelNames;
import app.hilt.recoverydetail.RecoveryDetailViewModelKeys;
import app.hilt.recoverydetail.ViewModelClassNameCopy;
import app.hilt.recoverydetail.ViewModelClassNameHolder;
//aside(SplashViewModelBindsKey) import melbenex.app.recoveryfilez.features.splash.SplashViewModelBindsKey;
//aside(SplashViewModelKey) import melbenex.app.recoveryfilez.features.splash.SplashViewModelKey;
//aside(SplashViewModelKeyModule) import melbenex.app.recoveryfilez.features.splash.SplashViewModelKeyModule;
import melbenex.recoveryfilez.AppPreferences;
import melbenex.recoveryfilez.BaseActivity_MembersInjector;
import melbenex.recoveryfilez.BaseDialogFragment;
import melbenex.recoveryfilez.BaseDialogFragment_MembersInjector;
import melbenex.recoveryfilez.FirebaseAnalyticsLogger;
import melbenex.recoveryfilez.admob.AdmobManager;
import melbenex.recoveryfilez.admob.AppOpenAdManager;
import melbenex.recoveryfilez.data.RemoteConfigRepositoryImpl;
import melbenex.recoveryfilez.manager.NetworkConnectionManager;

import java.util.Map;
import java.util.Set;

/**
 * Root of the app's dependency graph. SingletonCImpl holds the app-wide instances, and child
 * components nest beneath it: Singleton → ActivityRetained → Activity → Fragment →
 * ViewWithFragment, Activity → View, ActivityRetained → ViewModel, and Singleton → Service. Every
 * child keeps a reference to each of its ancestors so it can read their providers directly.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {}

  /**
   * Each call returns a new Builder. Each build() produces a separate graph with its own copies of
   * every singleton, so two graphs would not share AppPreferences, AdmobManager and so on.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules for the root graph. ApplicationContextModule is required. AppModule
   * falls back to a default instance.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * A null argument is rejected here with a NullPointerException, so the mistake shows up at
     * this call rather than later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppSingletonComponent build() {
      // This builder has no setter for appModule, so the first build() always creates a default
      // AppModule. Any later build() on the same builder reuses that instance.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule if the setter above was never
      // called. Without it, the Context, Application and every Context-taking singleton would be
      // unavailable.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Only provider objects are wired at this point. No singleton is constructed until the first
      // get() on its provider.
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  /**
   * Creates one retained component. A SavedStateHandleHolder must be supplied before build().
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected at once, so build() only has to handle the case where the setter was
      // never called.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AppActivityRetainedComponent build() {
      // Fails with IllegalStateException if savedStateHandleHolder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Creates one component per fragment. It carries all three ancestors so the fragment can reach
   * singleton providers and the activity's view-model factory.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppFragmentComponent build() {
      // A Fragment is mandatory. build() fails with IllegalStateException if fragment(...) was
      // never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates a component for a View attached to a fragment. All four ancestors are passed down
   * unchanged.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppViewWithFragmentComponent build() {
      // A View is mandatory. build() fails if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Creates a component for a View attached directly to an activity, with no fragment in between.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates one component per ViewModel. It hangs off the retained component, not the activity, so
   * it never holds an Activity or Fragment reference.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppViewModelComponent build() {
      // Both inputs are required. The SavedStateHandle check runs first, so if neither was set,
      // the error names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates one component per Service. It sees only the singleton graph.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Creates one component per Activity. It is built from a retained component, which it passes on
   * to fragments and views.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      // An Activity is mandatory. build() fails if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Component for fragment-hosted views. It declares no bindings of its own and only keeps its
   * ancestors.
   */
  private static final class ViewWithFragmentCImpl extends AppViewWithFragmentComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * One component per fragment instance. Every member it injects comes from a singleton provider,
   * so all fragments in all activities share the same AppPreferences, AdmobManager,
   * FirebaseAnalyticsLogger, RemoteConfigRepositoryImpl, NetworkConnectionManager and
   * AppExecutors.
   */
  private static final class FragmentCImpl extends AppFragmentComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the owning activity. Fragments therefore use the same view-model key set, and
     * ViewModel components rooted in the same retained component, as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * A new builder on every call. Each view gets its own component.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The public inject methods are the entry points the fragment types call. Each one forwards to
     * a private method of the same name ending in 2, which performs the field writes.
     */
    @Override
    public void injectAnalyzeStorageFragment(AnalyzeStorageFragment analyzeStorageFragment) {
      injectAnalyzeStorageFragment2(analyzeStorageFragment);
    }

    @Override
    public void injectAnalyzeStorageHostFragment(
        AnalyzeStorageHostFragment analyzeStorageHostFragment) {
      injectAnalyzeStorageHostFragment2(analyzeStorageHostFragment);
    }

    @Override
    public void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment) {
      injectBaseDialogFragment2(baseDialogFragment);
    }

    @Override
    public void injectBaseRecoveryAlbumDetailFragment(
        BaseRecoveryAlbumDetailFragment baseRecoveryAlbumDetailFragment) {
      injectBaseRecoveryAlbumDetailFragment2(baseRecoveryAlbumDetailFragment);
    }

    @Override
    public void injectBaseRecoveryAlbumFragment(BaseRecoveryAlbumFragment baseRecoveryAlbumFragment) {
      injectBaseRecoveryAlbumFragment2(baseRecoveryAlbumFragment);
    }

    @Override
    public void injectBaseRecoveryDetailFileFragment(
        BaseRecoveryDetailFileFragment baseRecoveryDetailFileFragment) {
      injectBaseRecoveryDetailFileFragment2(baseRecoveryDetailFileFragment);
    }

    @Override
    public void injectBaseRecoveryFragment(BaseRecoveryFragment baseRecoveryFragment) {
      injectBaseRecoveryFragment2(baseRecoveryFragment);
    }

    @Override
    public void injectBaseRestoredDetailFileFragment(
        BaseRestoredDetailFileFragment baseRestoredDetailFileFragment) {
      injectBaseRestoredDetailFileFragment2(baseRestoredDetailFileFragment);
    }

    @Override
    public void injectBaseRestoredFragment(BaseRestoredFragment baseRestoredFragment) {
      injectBaseRestoredFragment2(baseRestoredFragment);
    }

    @Override
    public void injectExitAppConfirmDialogFragment(
        ExitAppConfirmDialogFragment exitAppConfirmDialogFragment) {
      injectExitAppConfirmDialogFragment2(exitAppConfirmDialogFragment);
    }

    @Override
    public void injectFileMoreActionBottomDialogFragment(
        FileMoreActionBottomDialogFragment fileMoreActionBottomDialogFragment) {
      injectFileMoreActionBottomDialogFragment2(fileMoreActionBottomDialogFragment);
    }

    @Override
    public void injectFilterItemDialogFragment(FilterItemDialogFragment filterItemDialogFragment) {
      injectFilterItemDialogFragment2(filterItemDialogFragment);
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      injectMainFragment2(mainFragment);
    }

    @Override
    public void injectMainHostFragment(MainHostFragment mainHostFragment) {
      injectMainHostFragment2(mainHostFragment);
    }

    @Override
    public void injectRatingAppBottomDialogFragment(
        RatingAppBottomDialogFragment ratingAppBottomDialogFragment) {
      injectRatingAppBottomDialogFragment2(ratingAppBottomDialogFragment);
    }

    @Override
    public void injectReasonUninstallFragment(ReasonUninstallFragment reasonUninstallFragment) {
      injectReasonUninstallFragment2(reasonUninstallFragment);
    }

    @Override
    public void injectRecoveryAlbumDetailOtherFileFragment(
        AlbumOtherFragment recoveryAlbumDetailOtherFileFragment) {
      injectRecoveryAlbumDetailOtherFileFragment2(recoveryAlbumDetailOtherFileFragment);
    }

    @Override
    public void injectRecoveryAlbumDetailPhotoFragment(
        AlbumPhotoFragment recoveryAlbumDetailPhotoFragment) {
      injectRecoveryAlbumDetailPhotoFragment2(recoveryAlbumDetailPhotoFragment);
    }

    @Override
    public void injectRecoveryAlbumDetailVideoFragment(
        AlbumVideoFragment recoveryAlbumDetailVideoFragment) {
      injectRecoveryAlbumDetailVideoFragment2(recoveryAlbumDetailVideoFragment);
    }

    @Override
    public void injectRecoveryAlbumOtherFragment(
        RecoveryAlbumOtherFragment recoveryAlbumOtherFragment) {
      injectRecoveryAlbumOtherFragment2(recoveryAlbumOtherFragment);
    }

    @Override
    public void injectRecoveryAlbumPhotoFragment(
        RecoveryAlbumPhotoFragment recoveryAlbumPhotoFragment) {
      injectRecoveryAlbumPhotoFragment2(recoveryAlbumPhotoFragment);
    }

    @Override
    public void injectRecoveryAlbumVideoFragment(
        RecoveryAlbumVideoFragment recoveryAlbumVideoFragment) {
      injectRecoveryAlbumVideoFragment2(recoveryAlbumVideoFragment);
    }

    @Override
    public void injectRecoveryHostFragment(RecoveryHostFragment recoveryHostFragment) {
      injectRecoveryHostFragment2(recoveryHostFragment);
    }

    @Override
    public void injectRecoveryOtherFileFragment(
        OtherRecoveryFragment recoveryOtherFileFragment) {
      injectRecoveryOtherFileFragment2(recoveryOtherFileFragment);
    }

    @Override
    public void injectRecoveryPhotoDetailFragment(RecoveryPhotoDetailFragment recoveryPhotoDetailFragment) {
      injectRecoveryPhotoDetailFragment2(recoveryPhotoDetailFragment);
    }

    @Override
    public void injectRecoveryPhotoFragment(PhotoRecoveryFragment recoveryPhotoFragment) {
      injectRecoveryPhotoFragment2(recoveryPhotoFragment);
    }

    @Override
    public void injectRecoveryVideoFragment(VideoRecoveryFragment recoveryVideoFragment) {
      injectRecoveryVideoFragment2(recoveryVideoFragment);
    }

    @Override
    public void injectRestoreCompleteDialogFragment(
        RestoreCompleteDialogFragment restoreCompleteDialogFragment) {
      injectRestoreCompleteDialogFragment2(restoreCompleteDialogFragment);
    }

    @Override
    public void injectRestoredHostFragment(RestoredHostFragment restoredHostFragment) {
      injectRestoredHostFragment2(restoredHostFragment);
    }

    @Override
    public void injectRestoredPagerFragment(RestoredPagerFragment restoredPagerFragment) {
      injectRestoredPagerFragment2(restoredPagerFragment);
    }

    @Override
    public void injectRestoredPhotoDetailFragment(
        RestoredPhotoDetailFragment restoredPhotoDetailFragment) {
      injectRestoredPhotoDetailFragment2(restoredPhotoDetailFragment);
    }

    @Override
    public void injectScanCompleteFragment(ScanCompleteFragment scanCompleteFragment) {
      injectScanCompleteFragment2(scanCompleteFragment);
    }

    @Override
    public void injectSetTimeFilterDialogFragment(
        SetTimeFilterDialogFragment setTimeFilterDialogFragment) {
      injectSetTimeFilterDialogFragment2(setTimeFilterDialogFragment);
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
      injectSettingFragment2(settingFragment);
    }

    @Override
    public void injectSortItemDialogFragment(SortItemDialogFragment sortItemDialogFragment) {
      injectSortItemDialogFragment2(sortItemDialogFragment);
    }

    @Override
    public void injectUninstallFragment(UninstallFragment uninstallFragment) {
      injectUninstallFragment2(uninstallFragment);
    }

    /**
     * The full base-fragment set is six members, written in the order shown. The first get() on
     * any of these providers in the process builds that singleton and its whole dependency chain.
     * For example, RemoteConfigRepositoryImpl pulls in 13 mappers, the Moshi-backed
     * RemoteConfigRepository, the analytics logger and preferences.
     */
    private AnalyzeStorageFragment injectAnalyzeStorageFragment2(
        AnalyzeStorageFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    /**
     * Host fragments get only three members through their own injector: ads manager, remote config
     * and network manager. They receive no preferences, analytics or executors.
     */
    private AnalyzeStorageHostFragment injectAnalyzeStorageHostFragment2(
        AnalyzeStorageHostFragment instance) {
      BaseHostFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseHostFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseHostFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      return instance;
    }

    /**
     * The base dialog injector sets a single member, the remote config repository.
     */
    private BaseDialogFragment injectBaseDialogFragment2(BaseDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      return instance;
    }

    private BaseRecoveryAlbumDetailFragment injectBaseRecoveryAlbumDetailFragment2(
        BaseRecoveryAlbumDetailFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private BaseRecoveryAlbumFragment injectBaseRecoveryAlbumFragment2(
        BaseRecoveryAlbumFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private BaseRecoveryDetailFileFragment injectBaseRecoveryDetailFileFragment2(
        BaseRecoveryDetailFileFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private BaseRecoveryFragment injectBaseRecoveryFragment2(
        BaseRecoveryFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private BaseRestoredDetailFileFragment injectBaseRestoredDetailFileFragment2(
        BaseRestoredDetailFileFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private BaseRestoredFragment injectBaseRestoredFragment2(BaseRestoredFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    /**
     * Only the ads manager is set for this type. The base dialog injector is not called here.
     */
    private ExitAppConfirmDialogFragment injectExitAppConfirmDialogFragment2(
        ExitAppConfirmDialogFragment instance) {
      ExitAppConfirmDialogFragment_MembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      return instance;
    }

    /**
     * The base dialog member is written first, then the member this subtype adds.
     */
    private FileMoreActionBottomDialogFragment injectFileMoreActionBottomDialogFragment2(
        FileMoreActionBottomDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      FileMoreActionDialogMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      return instance;
    }

    /**
     * Same two-step pattern: base dialog remote config first, then the dialog's analytics logger.
     */
    private FilterItemDialogFragment injectFilterItemDialogFragment2(
        FilterItemDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      FilterItemDialogFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      return instance;
    }

    /**
     * Base-fragment set plus AppOpenAdManager. If AppOpenAdManager is not built yet, building it
     * also reads AdmobManager and RemoteConfigRepositoryImpl. Both were already fetched by the
     * lines above, so the same instances are reused.
     */
    private MainFragment injectMainFragment2(MainFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      MainFragmentMembersInjector.injectAppOpenAdManager(instance, singletonCImpl.appOpenAdManagerProvider.get());
      return instance;
    }

    /**
     * Host-fragment set only, with the same three members as the other host fragments.
     */
    private MainHostFragment injectMainHostFragment2(MainHostFragment instance) {
      BaseHostFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseHostFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseHostFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      return instance;
    }

    /**
     * Base dialog member first, then preferences and analytics through the rating dialog's own
     * injector.
     */
    private RatingAppBottomDialogFragment injectRatingAppBottomDialogFragment2(
        RatingAppBottomDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      RatingAppDialogMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      RatingAppDialogMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      return instance;
    }

    /**
     * Uses its own injector, not the base-fragment one, so this fragment receives exactly these
     * three members and no preferences, remote config or executors.
     */
    private ReasonUninstallFragment injectReasonUninstallFragment2(
        ReasonUninstallFragment instance) {
      ReasonUninstallFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      ReasonUninstallFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      ReasonUninstallFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      return instance;
    }

    /**
     * The method and parameter names refer to album-detail fragments, but the injected type is
     * AlbumOtherFragment. The type is what decides which fragment reaches this path.
     */
    private AlbumOtherFragment injectRecoveryAlbumDetailOtherFileFragment2(
        AlbumOtherFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    /**
     * Injects AlbumPhotoFragment, whatever the method name says. It receives the six base-fragment
     * members.
     */
    private AlbumPhotoFragment injectRecoveryAlbumDetailPhotoFragment2(
        AlbumPhotoFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    /**
     * Injects AlbumVideoFragment, whatever the method name says. It receives the six base-fragment
     * members.
     */
    private AlbumVideoFragment injectRecoveryAlbumDetailVideoFragment2(
        AlbumVideoFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private RecoveryAlbumOtherFragment injectRecoveryAlbumOtherFragment2(
        RecoveryAlbumOtherFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private RecoveryAlbumPhotoFragment injectRecoveryAlbumPhotoFragment2(
        RecoveryAlbumPhotoFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private RecoveryAlbumVideoFragment injectRecoveryAlbumVideoFragment2(
        RecoveryAlbumVideoFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    /**
     * Host-fragment set plus the analytics logger, which is added through the fragment's own
     * injector after the base members.
     */
    private RecoveryHostFragment injectRecoveryHostFragment2(RecoveryHostFragment instance) {
      BaseHostFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseHostFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseHostFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      RecoveryHostFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      return instance;
    }

    /**
     * The target type is OtherRecoveryFragment. The name recoveryOtherFileFragment comes only from
     * the method.
     */
    private OtherRecoveryFragment injectRecoveryOtherFileFragment2(
        OtherRecoveryFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private RecoveryPhotoDetailFragment injectRecoveryPhotoDetailFragment2(
        RecoveryPhotoDetailFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private PhotoRecoveryFragment injectRecoveryPhotoFragment2(PhotoRecoveryFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private VideoRecoveryFragment injectRecoveryVideoFragment2(VideoRecoveryFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    /**
     * Base dialog member first, then analytics, ads manager and preferences through the dialog's
     * own injector.
     */
    private RestoreCompleteDialogFragment injectRestoreCompleteDialogFragment2(
        RestoreCompleteDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      RestoreCompleteDialogFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      RestoreCompleteDialogFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      RestoreCompleteDialogFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      return instance;
    }

    private RestoredHostFragment injectRestoredHostFragment2(RestoredHostFragment instance) {
      BaseHostFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseHostFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseHostFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      return instance;
    }

    private RestoredPagerFragment injectRestoredPagerFragment2(RestoredPagerFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private RestoredPhotoDetailFragment injectRestoredPhotoDetailFragment2(
        RestoredPhotoDetailFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    private ScanCompleteFragment injectScanCompleteFragment2(ScanCompleteFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      return instance;
    }

    /**
     * Only the base dialog member is set. This dialog adds no members of its own.
     */
    private SetTimeFilterDialogFragment injectSetTimeFilterDialogFragment2(
        SetTimeFilterDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      return instance;
    }

    /**
     * Base-fragment set plus the InAppPurchase singleton. InAppPurchase is built from preferences
     * and the application Context on first use.
     */
    private SettingFragment injectSettingFragment2(SettingFragment instance) {
      BaseFragmentMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      BaseFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      BaseFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseFragmentMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      SettingFragmentMembersInjector.injectInAppPurchaseManager(instance, singletonCImpl.inAppPurchaseProvider.get());
      return instance;
    }

    /**
     * Base dialog member first, then the analytics logger.
     */
    private SortItemDialogFragment injectSortItemDialogFragment2(
        SortItemDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      SortItemDialogFragment_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      return instance;
    }

    /**
     * Uses its own injector with four members. It does not share the base-fragment set, so
     * preferences and executors are not injected.
     */
    private UninstallFragment injectUninstallFragment2(UninstallFragment instance) {
      UninstallFragmentMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      UninstallFragmentMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      UninstallFragmentMembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      UninstallFragmentMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      return instance;
    }
  }

  /**
   * Component for activity-hosted views. It declares no bindings of its own and only keeps its
   * ancestors.
   */
  private static final class ViewCImpl extends AppViewComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference, kept so this component can be passed on like the other parent references.
     */
    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * One component per activity. Its injected members all come from singleton providers. Its
   * view-model support comes from the retained component it was built from.
   */
  private static final class ActivityCImpl extends AppActivityComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed to fragment and view builders so their components can reach this activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new factory on every call from the key set and a fresh ViewModel builder. Classes
     * in the key set are created through a ViewModel component. Other ViewModel classes go to the
     * default factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Keyed by class-name strings in a LazyClassKeyMap, so no view-model class is loaded until it
     * is looked up. The 12 names must match the 12 providers in
     * ViewModelCImpl.getHiltViewModelMap. A class listed here without a provider there could not
     * be created. The expected size of 12 is only a capacity hint.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      //aside(AnalyzeStorageViewModelKeyModule) return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(12).put(AnalyzeStorageViewModelKey.className, AnalyzeStorageViewModelKeyModule.provide()).put(MainHostViewModelKey.className, MainHostViewModelKeyModule.provide()).put(MainSharedViewModelKey.className, MainSharedViewModelKeyModule.provide()).put(RecoveryAlbumDetailViewModelKey.className, RecoveryAlbumDetailViewModelKeyModule.provide()).put(RecoveryDetailViewModelKey.className, RecoveryDetailViewModelKeyModule.provide()).put(RecoveryHostViewModelKey.className, RecoveryHostViewModelKeyModule.provide()).put(RecoveryListViewModelKey.className, RecoveryListViewModelKeyModule.provide()).put(RestoredDetailViewModelKey.className, RestoredDetailViewModelKeyModule.provide()).put(RestoredHostViewModelKey.className, RestoredHostViewModelKeyModule.provide()).put(RestoredPagerViewModelKey.className, RestoredPagerViewModelKeyModule.provide()).put(SplashViewModelKey.className, SplashViewModelKeyModule.provide()).put(StorageSharedViewModelKey.className, StorageSharedViewModelKeyModule.provide()).buildOrThrow());
      // Only the view models in the build (the full list is set aside on the line above).
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(5).put(ViewModelClassNameHolder.viewModelClassName, RecoveryDetailViewModelKeys.provide()).put(ViewModelKeySetLazyKey.className, RecoveryViewModelKeysModule.provide()).put(RestoredDetailViewModelKey.className, RestoredDetailViewModelKeyModule.provide()).put(RestoredPagerViewModelNames.className, RestoredPagerViewModelKeysModule.provide()).put(SplashViewModelNames.className, SplashViewModelKeysModule.provide()).put(MainHostViewModelKey.className, MainHostViewModelKeyModule.provide()).put(MainSharedViewModelKey.className, MainSharedViewModelKeyModule.provide()).put(AnalyzeStorageViewModelKey.className, AnalyzeStorageViewModelKeyModule.provide()).put(StorageSharedViewModelKey.className, StorageSharedViewModelKeyModule.provide()).put(RecoveryHostViewModelKey.className, RecoveryHostViewModelKeyModule.provide()).put(RestoredHostViewModelKey.className, RestoredHostViewModelKeyModule.provide()).buildOrThrow());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder, and each fragment gets its own component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectUninstallActivity(UninstallActivity uninstallActivity) {
      injectUninstallActivity2(uninstallActivity);
    }

    @Override
    public void injectUpgradePremiumActivity(UpgradePremiumActivity upgradePremiumActivity) {
      injectUpgradePremiumActivity2(upgradePremiumActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectChangeLanguageActivity(ChangeLanguageActivity changeLanguageActivity) {
      injectChangeLanguageActivity2(changeLanguageActivity);
    }

    /**
     * This activity receives no injected members, so the call does nothing.
     */
    @Override
    public void injectGuidelineGrantPermissionActivity(
        GuidelineGrantPermissionActivity guidelineGrantPermissionActivity) {
    }

    @Override
    public void injectIntroductionActivity(IntroductionActivity introductionActivity) {
      injectIntroductionActivity2(introductionActivity);
    }

    /**
     * UninstallActivity receives only the remote config repository.
     */
    private UninstallActivity injectUninstallActivity2(UninstallActivity instance) {
      UninstallActivityMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      return instance;
    }

    /**
     * Five members, all singletons. InAppPurchase and AdmobManager are created here if no earlier
     * injection has built them.
     */
    private UpgradePremiumActivity injectUpgradePremiumActivity2(UpgradePremiumActivity instance) {
      UpgradePremiumActivityMembersInjector.injectInAppPurchaseManager(instance, singletonCImpl.inAppPurchaseProvider.get());
      UpgradePremiumActivityMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      UpgradePremiumActivityMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      UpgradePremiumActivityMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      UpgradePremiumActivityMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      return instance;
    }

    /**
     * The four base-activity members come first, then preferences through MainActivity's own
     * injector.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      BaseActivity_MembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      BaseActivity_MembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      MainActivityMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Six members are set through setters. The ads manager is set before AppOpenAdManager. Because
     * both providers are scoped, the AdmobManager inside AppOpenAdManager is the same instance set
     * on the activity.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivityMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      SplashActivityMembersInjector.injectAppOpenAdManager(instance, singletonCImpl.appOpenAdManagerProvider.get());
      SplashActivityMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      SplashActivityMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      SplashActivityMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      SplashActivityMembersInjector.injectInAppPurchaseManager(instance, singletonCImpl.inAppPurchaseProvider.get());
      return instance;
    }

    /**
     * Five members, including AppExecutors. Executors are otherwise given only to base fragments.
     */
    private ChangeLanguageActivity injectChangeLanguageActivity2(ChangeLanguageActivity instance) {
      ChangeLanguageActivityMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      ChangeLanguageActivityMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      ChangeLanguageActivityMembersInjector.injectAppExecutors(instance, singletonCImpl.appExecutorsProvider.get());
      ChangeLanguageActivityMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      ChangeLanguageActivityMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      return instance;
    }

    /**
     * Four members. Unlike MainActivity, this activity gets no network connection manager.
     */
    private IntroductionActivity injectIntroductionActivity2(IntroductionActivity instance) {
      IntroductionActivityMembersInjector.injectAdsManager(instance, singletonCImpl.admobManagerProvider.get());
      IntroductionActivityMembersInjector.injectAnalyticsManager(instance, singletonCImpl.analyticsManagerImplProvider.get());
      IntroductionActivityMembersInjector.injectAppPreferences(instance, singletonCImpl.appPreferencesProvider.get());
      IntroductionActivityMembersInjector.injectRemoteConfigRepository(instance, singletonCImpl.remoteConfigRepositoryImplProvider.get());
      return instance;
    }
  }

  /**
   * Component for a Service. It declares no bindings and only keeps the singleton graph.
   */
  private static final class ServiceCImpl extends AppServiceComponent {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * One component per ViewModel creation. It keeps the SavedStateHandle supplied at build time for
   * the view models whose constructors take one.
   */
  private static final class ViewModelCImpl extends AppViewModelComponent {
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The field name says Host, but the provider supplies AnalyzeStorageViewModel (switch id 0).
     */
    Provider<AnalyzeStorageViewModel> analyzeStorageHostViewModelProvider;

    Provider<MainHostViewModel> mainHostViewModelProvider;

    Provider<MainSharedViewModel> mainSharedViewModelProvider;

    Provider<RecoveryAlbumDetailViewModel> recoveryAlbumDetailViewModelProvider;

    Provider<RecoveryDetailViewModel> recoveryDetailViewModelProvider;

    Provider<RecoveryHostViewModel> recoveryHostViewModelProvider;

    /**
     * The field name says RecoveryViewModel, but the provider supplies RecoveryListViewModel
     * (switch id 6).
     */
    Provider<RecoveryListViewModel> recoveryViewModelProvider;

    Provider<RestoredDetailViewModel> restoredDetailViewModelProvider;

    Provider<RestoredHostViewModel> restoredHostViewModelProvider;

    Provider<RestoredPagerViewModel> restoredPagerViewModelProvider;

    Provider<SplashViewModel2> splashViewModelProvider;

    Provider<StorageSharedViewModel> storageSharedViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Must be assigned before any provider get() runs, because several switch cases read
      // viewModelCImpl.savedStateHandle when they are called.
      this.savedStateHandle = savedStateHandleParam;
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 11 select the constructor in SwitchingProvider.get(). These providers are not
     * wrapped in DoubleCheck, so every get() builds a new ViewModel. Caching is not done here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.analyzeStorageHostViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.mainHostViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.mainSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.recoveryAlbumDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.recoveryDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.recoveryHostViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.recoveryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.restoredDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.restoredHostViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.restoredPagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.storageSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * Keyed by class-name strings with the same 12 entries as getViewModelKeys. The raw Provider
     * cast is needed because a provider of a concrete ViewModel subtype is not a
     * Provider<ViewModel> under Java generics. The compiler cannot check it, so each key must sit
     * next to the provider of that exact class.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      //aside(AnalyzeStorageViewModelBindsKey) return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(12).put(AnalyzeStorageViewModelBindsKey.className, (Provider) analyzeStorageHostViewModelProvider).put(MainHostViewModelBindsKey.className, (Provider) mainHostViewModelProvider).put(MainSharedViewModelBindsKey.className, (Provider) mainSharedViewModelProvider).put(RecoveryAlbumDetailViewModelBindsKey.className, (Provider) recoveryAlbumDetailViewModelProvider).put(RecoveryDetailViewModelBindsKey.className, (Provider) recoveryDetailViewModelProvider).put(RecoveryHostViewModelBindsKey.className, (Provider) recoveryHostViewModelProvider).put(RecoveryListViewModelBindsKey.className, (Provider) recoveryViewModelProvider).put(RestoredDetailViewModelBindsKey.className, (Provider) restoredDetailViewModelProvider).put(RestoredHostViewModelBindsKey.className, (Provider) restoredHostViewModelProvider).put(RestoredPagerViewModelBindsKey.className, (Provider) restoredPagerViewModelProvider).put(SplashViewModelBindsKey.className, (Provider) splashViewModelProvider).put(StorageSharedViewModelBindsKey.className, (Provider) storageSharedViewModelProvider).buildOrThrow());
      // Only the view models in the build (the full list is set aside on the line above).
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(5).put(ViewModelClassNameCopy.viewModelClassName, (Provider) recoveryDetailViewModelProvider).put(ViewModelBindsLazyKey.className, (Provider) recoveryViewModelProvider).put(RestoredDetailViewModelBindsKey.className, (Provider) restoredDetailViewModelProvider).put(RestoredPagerViewModelNameHolder.className, (Provider) restoredPagerViewModelProvider).put(SplashViewModelNameHolder.className, (Provider) splashViewModelProvider).put(MainHostViewModelBindsKey.className, (Provider) mainHostViewModelProvider).put(MainSharedViewModelBindsKey.className, (Provider) mainSharedViewModelProvider).put(AnalyzeStorageViewModelBindsKey.className, (Provider) analyzeStorageHostViewModelProvider).put(StorageSharedViewModelBindsKey.className, (Provider) storageSharedViewModelProvider).put(RecoveryHostViewModelBindsKey.className, (Provider) recoveryHostViewModelProvider).put(RestoredHostViewModelBindsKey.className, (Provider) restoredHostViewModelProvider).buildOrThrow());
    }

    /**
     * Empty: no assisted-injection ViewModel factories are registered in this component.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * A single provider class serves every ViewModel in this component. The int id, fixed at
     * construction, chooses which constructor runs on each get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageViewModel 
          return (T) new AnalyzeStorageViewModel(singletonCImpl.remoteConfigRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 1: // melbenex.app.recoveryfilez.features.main.main.MainHostViewModel 
          return (T) new MainHostViewModel(singletonCImpl.remoteConfigRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 2: // melbenex.app.recoveryfilez.features.main.MainSharedViewModel 
          return (T) new MainSharedViewModel(singletonCImpl.remoteConfigRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          // Cases 3, 4, 6, 7 and 9 take no constructor arguments, so those view models never
          // receive the SavedStateHandle or any singleton.
          case 3: // melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModel 
          return (T) new RecoveryAlbumDetailViewModel();

          case 4: // melbenex.app.recoveryfilez.features.main.recovery.detai.RecoveryDetailViewModel 
          return (T) new RecoveryDetailViewModel();

          case 5: // melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModel 
          return (T) new RecoveryHostViewModel(singletonCImpl.remoteConfigRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 6: // melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryListViewModel 
          return (T) new RecoveryListViewModel();

          case 7: // melbenex.app.recoveryfilez.features.main.restored.detail.RestoredDetailViewModel 
          return (T) new RestoredDetailViewModel();

          case 8: // melbenex.app.recoveryfilez.features.main.restored.RestoredHostViewModel 
          return (T) new RestoredHostViewModel(singletonCImpl.remoteConfigRepositoryImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 9: // melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModel 
          return (T) new RestoredPagerViewModel();

          // Receives preferences only, not the SavedStateHandle.
          case 10: // melbenex.app.recoveryfilez.features.splash.SplashViewModel2 
          return (T) new SplashViewModel2(singletonCImpl.appPreferencesProvider.get());

          // The only ViewModel here that receives the Application and three singletons. It does
          // not take the SavedStateHandle.
          case 11: // melbenex.app.recoveryfilez.features.main.StorageSharedViewModel 
          return (T) new StorageSharedViewModel(singletonCImpl.remoteConfigRepositoryImplProvider.get(), singletonCImpl.analyticsManagerImplProvider.get(), singletonCImpl.appPreferencesProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Any id without a case fails with AssertionError. Adding a provider with a new id needs
          // a matching case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that outlives individual activity instances. It owns the ActivityRetainedLifecycle
   * and is the parent of both activity and ViewModel components.
   */
  private static final class ActivityRetainedCImpl extends AppActivityRetainedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns one object for the whole
      // life of this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity instance gets a new builder. All of them share this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider dispatch for the retained component. Only id 0 exists.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is an AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * App-wide component. Every provider below is wrapped in DoubleCheck, so each type is created at
   * most once per graph, on the first get(), and every later get() from any thread returns that
   * same instance.
   */
  private static final class SingletonCImpl extends AppSingletonComponent {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    Provider<AppPreferences> appPreferencesProvider;

    /**
     * The field name says analyticsManagerImpl, but it supplies FirebaseAnalyticsLogger.
     */
    Provider<FirebaseAnalyticsLogger> analyticsManagerImplProvider;

    Provider<AppConfigMapper> appConfigModelMapperProvider;

    Provider<PreventAdClickConfigMapper> preventAdClickConfigModelMapperProvider;

    Provider<SplashScreenConfigMapper> splashScreenConfigModelMapperProvider;

    Provider<AdPlaceMapper> adPlaceModelMapperProvider;

    Provider<BannerAdConfigMapper> bannerAdConfigModelMapperProvider;

    Provider<NativeAdConfigMapper> nativeAdConfigModelMapperProvider;

    Provider<InterstitialAdConfigMapper> interstitialAdConfigModelMapperProvider;

    Provider<RewardedInterstitialAdConfigMapper> interstitialRewardedAdConfigModelMapperProvider;

    Provider<RewardedAdConfigMapper> rewardedAdConfigModelMapperProvider;

    Provider<AppOpenAdConfigMapper> appOpenAdConfigModelMapperProvider;

    Provider<RequestConsentConfigMapper> requestConsentConfigModelMapperProvider;

    Provider<MonetConfigMapper> monetConfigModelMapperProvider;

    Provider<Moshi> provideMoshiProvider;

    /**
     * Supplies remote.RemoteConfigRepository, built from Moshi. This is a different type from
     * RemoteConfigRepositoryImpl at the next provider, which takes it as a constructor argument.
     */
    Provider<RemoteConfigRepository> remoteConfigServiceProvider;

    Provider<IapConfigMapper> iapConfigModelMapperProvider;

    Provider<RemoteConfigRepositoryImpl> remoteConfigRepositoryImplProvider;

    Provider<AppOpenAdManager> appOpenAdManagerProvider;

    Provider<AdmobManager> admobManagerProvider;

    Provider<NetworkConnectionManager> networkConnectionManagerProvider;

    Provider<AppExecutors> appExecutorsProvider;

    Provider<InAppPurchase> inAppPurchaseProvider;

    SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      initialize(appModuleParam, applicationContextModuleParam);

    }

    /**
     * Switch ids are lookup keys, not positions. For example, Moshi (16) is assigned before 15,
     * and RemoteConfigRepositoryImpl (1) near the end. Providers read their sibling fields only
     * when get() runs, so the assignment order here is free as long as nothing calls get() before
     * initialize returns. Every field must be assigned, though; a field left unset would fail on
     * the first get() that reaches it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(singletonCImpl, 0));
      this.analyticsManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalyticsLogger>(singletonCImpl, 2));
      this.appConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<AppConfigMapper>(singletonCImpl, 3));
      this.preventAdClickConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<PreventAdClickConfigMapper>(singletonCImpl, 4));
      this.splashScreenConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<SplashScreenConfigMapper>(singletonCImpl, 5));
      this.adPlaceModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<AdPlaceMapper>(singletonCImpl, 6));
      this.bannerAdConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<BannerAdConfigMapper>(singletonCImpl, 7));
      this.nativeAdConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<NativeAdConfigMapper>(singletonCImpl, 8));
      this.interstitialAdConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialAdConfigMapper>(singletonCImpl, 9));
      this.interstitialRewardedAdConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<RewardedInterstitialAdConfigMapper>(singletonCImpl, 10));
      this.rewardedAdConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<RewardedAdConfigMapper>(singletonCImpl, 11));
      this.appOpenAdConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<AppOpenAdConfigMapper>(singletonCImpl, 12));
      this.requestConsentConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<RequestConsentConfigMapper>(singletonCImpl, 13));
      this.monetConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<MonetConfigMapper>(singletonCImpl, 14));
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 16));
      this.remoteConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigRepository>(singletonCImpl, 15));
      this.iapConfigModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<IapConfigMapper>(singletonCImpl, 17));
      this.remoteConfigRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigRepositoryImpl>(singletonCImpl, 1));
      this.admobManagerProvider = DoubleCheck.provider(new SwitchingProvider<AdmobManager>(singletonCImpl, 19));
      this.appOpenAdManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppOpenAdManager>(singletonCImpl, 18));
      this.networkConnectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectionManager>(singletonCImpl, 20));
      this.appExecutorsProvider = DoubleCheck.provider(new SwitchingProvider<AppExecutors>(singletonCImpl, 21));
      this.inAppPurchaseProvider = DoubleCheck.provider(new SwitchingProvider<InAppPurchase>(singletonCImpl, 22));
    }

    @Override
    public void injectApp(App app) {
      // Forwards to injectApp2, which writes the App's three members.
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, so each retained scope gets its own component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service gets its own component.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Preferences and remote config are fetched first. AppOpenAdManager comes last, and building
     * it reads AdmobManager plus the two singletons already built, so no second copy is created.
     */
    private App injectApp2(App instance) {
      AppMembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
      AppMembersInjector.injectRemoteConfigRepository(instance, remoteConfigRepositoryImplProvider.get());
      AppMembersInjector.injectAppOpenAdManager(instance, appOpenAdManagerProvider.get());
      return instance;
    }

    /**
     * Provider dispatch for the singleton graph. Ids 0 to 22 each map to one constructor or
     * factory call. DoubleCheck around each provider makes sure each case runs at most once.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // melbenex.recoveryfilez.AppPreferences 
          // AppPreferences needs only the application Context. Many other singletons depend on it,
          // so it is usually the first object built.
          return (T) new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // melbenex.recoveryfilez.data.RemoteConfigRepositoryImpl 
          // Takes 17 arguments: Context, analytics logger, preferences, 13 mappers (ids 3 to 14
          // and 17) and the Moshi-backed RemoteConfigRepository (id 15, which builds Moshi, id 16,
          // first). The first call therefore constructs up to 17 other singletons.
          return (T) new RemoteConfigRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.analyticsManagerImplProvider.get(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.appConfigModelMapperProvider.get(), singletonCImpl.preventAdClickConfigModelMapperProvider.get(), singletonCImpl.splashScreenConfigModelMapperProvider.get(), singletonCImpl.adPlaceModelMapperProvider.get(), singletonCImpl.bannerAdConfigModelMapperProvider.get(), singletonCImpl.nativeAdConfigModelMapperProvider.get(), singletonCImpl.interstitialAdConfigModelMapperProvider.get(), singletonCImpl.interstitialRewardedAdConfigModelMapperProvider.get(), singletonCImpl.rewardedAdConfigModelMapperProvider.get(), singletonCImpl.appOpenAdConfigModelMapperProvider.get(), singletonCImpl.requestConsentConfigModelMapperProvider.get(), singletonCImpl.monetConfigModelMapperProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.iapConfigModelMapperProvider.get());

          case 2: // melbenex.recoveryfilez.FirebaseAnalyticsLogger 
          return (T) new FirebaseAnalyticsLogger();

          case 3: // ads.config.mapper.AppConfigMapper 
          return (T) new AppConfigMapper();

          case 4: // ads.config.mapper.PreventAdClickConfigMapper 
          return (T) new PreventAdClickConfigMapper();

          case 5: // ads.config.mapper.SplashScreenConfigMapper 
          return (T) new SplashScreenConfigMapper();

          case 6: // ads.config.mapper.AdPlaceMapper 
          return (T) new AdPlaceMapper();

          case 7: // ads.config.mapper.BannerAdConfigMapper 
          return (T) new BannerAdConfigMapper();

          case 8: // ads.config.mapper.NativeAdConfigMapper 
          return (T) new NativeAdConfigMapper();

          case 9: // ads.config.mapper.InterstitialAdConfigMapper 
          return (T) new InterstitialAdConfigMapper();

          case 10: // ads.config.mapper.RewardedInterstitialAdConfigMapper 
          return (T) new RewardedInterstitialAdConfigMapper();

          case 11: // ads.config.mapper.RewardedAdConfigMapper 
          return (T) new RewardedAdConfigMapper();

          case 12: // ads.config.mapper.AppOpenAdConfigMapper 
          return (T) new AppOpenAdConfigMapper();

          case 13: // ads.config.mapper.RequestConsentConfigMapper 
          return (T) new RequestConsentConfigMapper();

          case 14: // ads.config.mapper.MonetConfigMapper 
          return (T) new MonetConfigMapper();

          case 15: // remote.RemoteConfigRepository 
          // Needs Moshi, so the first call here also runs case 16.
          return (T) new RemoteConfigRepository(singletonCImpl.provideMoshiProvider.get());

          case 16: // com.squareup.moshi.Moshi 
          // Moshi comes from the graph's AppModule, which is always the default instance the
          // builder created.
          return (T) AppModule_ProvideMoshiFactory.provideMoshi(singletonCImpl.appModule);

          case 17: // ads.config.mapper.IapConfigMapper 
          return (T) new IapConfigMapper();

          case 18: // melbenex.recoveryfilez.admob.AppOpenAdManager 
          // Depends on AdmobManager (case 19), remote config and preferences. AdmobManager does
          // not depend back on AppOpenAdManager, which keeps first construction from recursing.
          return (T) new AppOpenAdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigRepositoryImplProvider.get(), singletonCImpl.admobManagerProvider.get(), singletonCImpl.appPreferencesProvider.get());

          case 19: // melbenex.recoveryfilez.admob.AdmobManager 
          // Needs Context, remote config and preferences. Building it first may trigger the full
          // remote-config chain of case 1.
          return (T) new AdmobManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigRepositoryImplProvider.get(), singletonCImpl.appPreferencesProvider.get());

          case 20: // melbenex.recoveryfilez.manager.NetworkConnectionManager 
          return (T) new NetworkConnectionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // executors.AppExecutors 
          return (T) new AppExecutors();

          case 22: // applock.passwordfingerprint.applockz.billing.InAppPurchase 
          // Takes preferences first, then the application Context.
          return (T) new InAppPurchase(singletonCImpl.appPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id other than 0 to 22 is an AssertionError. New singletons need both a case here
          // and a field assigned in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
