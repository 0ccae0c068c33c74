/*
 * Fragment-scoped Hilt subcomponent. Each fragment gets its own instance, created as a child of
 * its activity's AppActivityComponent, so it can use activity, retained and singleton bindings,
 * while @FragmentScoped ones last only as long as that fragment. Its only module is the empty
 * FragmentBindingsModule, so its content is the list of implemented interfaces, each bringing in
 * an inject method or entry point for one fragment or dialog. The Hilt FragmentEntryPoint supplies
 * the default ViewModel factory for fragments. ViewWithFragmentComponentBuilderEntryPoint lets
 * views inside a fragment build AppViewWithFragmentComponent children.
 */
package melbenex.app.recoveryfilez;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.album.other.AlbumDetailFragmentEntryPoint;
import app.album.other.AlbumOtherFragment;
import app.album.photo.AlbumPhotoFragment;
import app.album.photo.RecoveryAlbumDetailPhotoBindings;
import app.album.video.AlbumVideoFragment;
import app.album.video.RecoveryAlbumDetailVideoBindings;
import app.hilt.fragment.RecoveryAlbumOtherFragment;
import app.hilt.fragment.RecoveryAlbumOtherFragmentComponent;
import screen.photo.RecoveryAlbumPhotoBindings;
import screen.photo.RecoveryAlbumPhotoFragment;
import screen.video.RecoveryAlbumVideoBindings;
import screen.video.RecoveryAlbumVideoFragment;
import app.hilt.recoverydetail.RecoveryDetailFileFragmentInjector;
import app.recovery.other.OtherRecoveryFragment;
import app.recovery.other.RecoveryOtherFileFragmentBindings;
import app.recovery.photo.PhotoRecoveryFragment;
import app.recovery.photo.RecoveryPhotoFragmentBindings;
import app.recovery.video.RecoveryVideoFragmentBindings;
import app.recovery.video.VideoRecoveryFragment;
import restored.di.RestoredHostFragmentEntryPoint;
import restoreddetail.RestoredDetailFileComponent;
//aside(RecoveryAlbumOtherFragment) import albumother.RecoveryAlbumOtherFragment;
//aside(RecoveryAlbumPhotoFragment) import albumphoto.RecoveryAlbumPhotoFragment;
//aside(RecoveryAlbumVideoFragment) import albumvideo.RecoveryAlbumVideoFragment;
//aside(OtherRecoveryFragment) import recoveryother.OtherRecoveryFragment;
//aside(PhotoRecoveryFragment) import recoveryphoto.PhotoRecoveryFragment;
//aside(VideoRecoveryFragment) import recoveryvideo.VideoRecoveryFragment;
import melbenex.recoveryfilez.BaseDialogFragment;
import melbenex.recoveryfilez.BaseDialogFragment_GeneratedInjector;

import melbenex.app.recoveryfilez.dialog.ExitAppConfirmDialogEntryPoint;
import melbenex.app.recoveryfilez.dialog.ExitAppConfirmDialogFragment;
import melbenex.app.recoveryfilez.dialog.FileMoreActionBottomDialogFragment;
import melbenex.app.recoveryfilez.dialog.FileMoreActionDialogEntryPoint;
import melbenex.app.recoveryfilez.dialog.FilterItemDialogEntryPoint;
import melbenex.app.recoveryfilez.dialog.FilterItemDialogFragment;
import melbenex.app.recoveryfilez.dialog.RatingAppBottomDialogFragment;
import melbenex.app.recoveryfilez.dialog.RatingAppDialogEntryPoint;
import melbenex.app.recoveryfilez.dialog.SetTimeFilterDialogEntryPoint;
import melbenex.app.recoveryfilez.dialog.SetTimeFilterDialogFragment;
import melbenex.app.recoveryfilez.dialog.SortItemDialogEntryPoint;
import melbenex.app.recoveryfilez.dialog.SortItemDialogFragment;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageFragment;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageFragmentEntryPoint;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageHostFragment;
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageHostFragmentEntryPoint;
import melbenex.app.recoveryfilez.features.main.main.MainFragment;
import melbenex.app.recoveryfilez.features.main.main.MainFragmentEntryPoint;
import melbenex.app.recoveryfilez.features.main.main.MainHostFragment;
import melbenex.app.recoveryfilez.features.main.main.MainHostFragmentEntryPoint;
import melbenex.app.recoveryfilez.features.main.main.setting.SettingFragment;
import melbenex.app.recoveryfilez.features.main.main.setting.SettingFragmentComponent;
import melbenex.app.recoveryfilez.features.main.main.uninstall.ReasonUninstallFragment;
import melbenex.app.recoveryfilez.features.main.main.uninstall.ReasonUninstallFragmentGeneratedInjector;
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallFragment;
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallFragmentGeneratedInjector;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostFragment;
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostFragmentInjector;
import melbenex.app.recoveryfilez.features.main.recovery.RestoreCompleteDialogFragment;
import melbenex.app.recoveryfilez.features.main.recovery.RestoreCompleteDialogFragmentEntryPoint;
import melbenex.app.recoveryfilez.features.main.recovery.ScanCompleteFragment;
import melbenex.app.recoveryfilez.features.main.recovery.ScanCompleteFragmentInjector;
import melbenex.app.recoveryfilez.features.main.recovery.album.BaseRecoveryAlbumFragment;
import melbenex.app.recoveryfilez.features.main.recovery.album.BaseRecoveryAlbumFragmentInjector;
import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.BaseRecoveryAlbumDetailFragment;
import melbenex.app.recoveryfilez.features.main.recovery.albumdetail.BaseRecoveryAlbumDetailFragmentInjector;
import melbenex.app.recoveryfilez.features.main.recovery.detai.BaseRecoveryDetailFileFragment;
import melbenex.app.recoveryfilez.features.main.recovery.detai.photo.RecoveryPhotoDetailFragment;
import melbenex.app.recoveryfilez.features.main.recovery.detai.photo.RecoveryPhotoDetailEntryPoint;
import melbenex.app.recoveryfilez.features.main.recovery.list.BaseRecoveryFragment;
import melbenex.app.recoveryfilez.features.main.recovery.list.BaseRecoveryFragmentEntryPoint;
import melbenex.app.recoveryfilez.features.main.restored.RestoredHostFragment;
import melbenex.app.recoveryfilez.features.main.restored.detail.BaseRestoredDetailFileFragment;
import melbenex.app.recoveryfilez.features.main.restored.detail.photo.RestoredPhotoDetailFragment;
import melbenex.app.recoveryfilez.features.main.restored.detail.photo.RestoredPhotoDetailInjector;
import melbenex.app.recoveryfilez.features.main.restored.list.BaseRestoredFragment;
import melbenex.app.recoveryfilez.features.main.restored.list.BaseRestoredFragmentInjector;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerFragment;
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerInjector;

/**
 * The interface names follow no single pattern (EntryPoint, Injector, Component, Bindings,
 * GeneratedInjector). Each is used the same way here, as a source of methods that this component
 * implements.
 */
@Subcomponent(
    modules = FragmentBindingsModule.class
)
@FragmentScoped
public abstract class AppFragmentComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ExitAppConfirmDialogEntryPoint, RatingAppDialogEntryPoint, SettingFragmentComponent, ReasonUninstallFragmentGeneratedInjector, UninstallFragmentGeneratedInjector, MainFragmentEntryPoint, MainHostFragmentEntryPoint, AnalyzeStorageFragmentEntryPoint, AnalyzeStorageHostFragmentEntryPoint, BaseDialogFragment_GeneratedInjector, ScanCompleteFragmentInjector, BaseRecoveryAlbumFragmentInjector, RecoveryAlbumOtherFragmentComponent, RecoveryAlbumPhotoBindings, RecoveryAlbumVideoBindings, BaseRecoveryFragmentEntryPoint, RecoveryOtherFileFragmentBindings, RecoveryPhotoFragmentBindings, RecoveryVideoFragmentBindings, FileMoreActionDialogEntryPoint, FilterItemDialogEntryPoint, SetTimeFilterDialogEntryPoint, SortItemDialogEntryPoint, BaseRecoveryAlbumDetailFragmentInjector, AlbumDetailFragmentEntryPoint, RecoveryAlbumDetailPhotoBindings, RecoveryAlbumDetailVideoBindings, RecoveryDetailFileFragmentInjector, RecoveryPhotoDetailEntryPoint, RestoredHostFragmentEntryPoint, RestoredDetailFileComponent, RestoredPhotoDetailInjector, BaseRestoredFragmentInjector, RestoredPagerInjector, RestoreCompleteDialogFragmentEntryPoint, RecoveryHostFragmentInjector /*aside: , */ {
  /**
   * The host and the inner storage fragment each have their own method. Dagger injects exactly the
   * fields visible from the declared parameter type, so one fragment class cannot reuse another
   * class's method.
   */
  //aside(missing) @Override
  public abstract void injectAnalyzeStorageFragment(AnalyzeStorageFragment fragment);

  //aside(missing) @Override
  public abstract void injectAnalyzeStorageHostFragment(AnalyzeStorageHostFragment fragment);

  /**
   * This method is declared with the base dialog type. Passing an instance of a subclass fills
   * only fields declared in BaseDialogFragment and its supertypes, never fields the subclass adds.
   * That is why concrete dialogs need their own methods.
   */
  @Override
  public abstract void injectBaseDialogFragment(BaseDialogFragment fragment);

  /**
   * Dialogs are fragments, so they receive fragment-scoped bindings here, each through the entry
   * point interface named after it.
   */
  //aside(missing) @Override
  public abstract void injectExitAppConfirmDialogFragment(ExitAppConfirmDialogFragment fragment);

  /**
   * This method comes from FileMoreActionDialogEntryPoint, whose name leaves out "Bottom". When
   * tracing where it is declared, search by the fragment type. RatingAppDialogEntryPoint below
   * works the same way.
   */
  @Override
  public abstract void injectFileMoreActionBottomDialogFragment(FileMoreActionBottomDialogFragment fragment);

  @Override
  public abstract void injectFilterItemDialogFragment(FilterItemDialogFragment fragment);

  //aside(missing) @Override
  public abstract void injectRatingAppBottomDialogFragment(RatingAppBottomDialogFragment fragment);

  @Override
  public abstract void injectSetTimeFilterDialogFragment(SetTimeFilterDialogFragment fragment);

  @Override
  public abstract void injectSortItemDialogFragment(SortItemDialogFragment fragment);

  //aside(missing) @Override
  public abstract void injectMainFragment(MainFragment fragment);

  //aside(missing) @Override
  public abstract void injectMainHostFragment(MainHostFragment fragment);

  /**
   * SettingFragmentComponent is implemented here as an interface, so despite its name it adds this
   * method to the fragment component.
   */
  //aside(missing) @Override
  public abstract void injectSettingFragment(SettingFragment fragment);

  @Override
  public abstract void injectReasonUninstallFragment(ReasonUninstallFragment fragment);

  @Override
  public abstract void injectUninstallFragment(UninstallFragment fragment);

  @Override
  public abstract void injectRestoreCompleteDialogFragment(RestoreCompleteDialogFragment fragment);

  //aside(missing) @Override
  //aside(missing) public abstract void injectRecoveryHostFragment(RecoveryHostFragment fragment);

  //aside(missing) @Override
  //aside(missing) public abstract void injectScanCompleteFragment(ScanCompleteFragment fragment);

  /**
   * The album fragments have a base-type method and three per-type methods side by side. Call the
   * one that matches the concrete class. The base-type method skips any field not declared in
   * BaseRecoveryAlbumFragment or its supertypes.
   */
  //aside(missing) @Override
  //aside(missing) public abstract void injectBaseRecoveryAlbumFragment(BaseRecoveryAlbumFragment fragment);

  /**
   * RecoveryAlbumOtherFragmentComponent is an implemented interface, and like the Bindings
   * interfaces below it, it contributes this inject method.
   */
  //aside(missing) @Override
  //aside(missing) public abstract void injectRecoveryAlbumOtherFragment(RecoveryAlbumOtherFragment fragment);

  //aside(missing) @Override
  //aside(missing) public abstract void injectRecoveryAlbumPhotoFragment(RecoveryAlbumPhotoFragment fragment);

  //aside(missing) @Override
  //aside(missing) public abstract void injectRecoveryAlbumVideoFragment(RecoveryAlbumVideoFragment fragment);

  /**
   * Album detail uses the same base-plus-concrete layout as the album list above. Its base method
   * comes from BaseRecoveryAlbumDetailFragmentInjector.
   */
  @Override
  public abstract void injectBaseRecoveryAlbumDetailFragment(BaseRecoveryAlbumDetailFragment fragment);

  /**
   * The method name says RecoveryAlbumDetailOtherFileFragment, but the parameter is
   * AlbumOtherFragment. The name is set by the interface method it overrides, so renaming it here
   * alone breaks the override. The photo and video variants below differ in the same way.
   */
  @Override
  public abstract void injectRecoveryAlbumDetailOtherFileFragment(AlbumOtherFragment fragment);

  @Override
  public abstract void injectRecoveryAlbumDetailPhotoFragment(AlbumPhotoFragment fragment);

  @Override
  public abstract void injectRecoveryAlbumDetailVideoFragment(AlbumVideoFragment fragment);

  /**
   * Besides this base method, only a photo variant is declared. A detail fragment injected through
   * the base method receives only fields from BaseRecoveryDetailFileFragment and its supertypes.
   */
  @Override
  public abstract void injectBaseRecoveryDetailFileFragment(BaseRecoveryDetailFileFragment fragment);

  @Override
  public abstract void injectRecoveryPhotoDetailFragment(RecoveryPhotoDetailFragment fragment);

  /**
   * The recovery list follows the same layout. Its base method comes from
   * BaseRecoveryFragmentEntryPoint.
   */
  //aside(missing) @Override
  //aside(missing) public abstract void injectBaseRecoveryFragment(BaseRecoveryFragment fragment);

  /**
   * Method names and parameter types differ in word order, for example injectRecoveryPhotoFragment
   * takes PhotoRecoveryFragment, because the names come from the overridden interfaces.
   */
  //aside(missing) @Override
  //aside(missing) public abstract void injectRecoveryPhotoFragment(PhotoRecoveryFragment fragment);

  //aside(missing) @Override
  //aside(missing) public abstract void injectRecoveryVideoFragment(VideoRecoveryFragment fragment);

  //aside(missing) @Override
  //aside(missing) public abstract void injectRecoveryOtherFileFragment(OtherRecoveryFragment fragment);

  //aside(missing) @Override
  public abstract void injectRestoredHostFragment(RestoredHostFragment fragment);

  /**
   * The restored list mirrors the recovery list: a base method plus one for the pager, each from
   * its own Injector interface.
   */
  //aside(missing) @Override
  public abstract void injectBaseRestoredFragment(BaseRestoredFragment fragment);

  //aside(missing) @Override
  public abstract void injectRestoredPagerFragment(RestoredPagerFragment fragment);

  /**
   * This method comes from RestoredDetailFileComponent, which is an implemented interface despite
   * its name. Only the photo detail has a concrete method beside it.
   */
  //aside(missing) @Override
  public abstract void injectBaseRestoredDetailFileFragment(BaseRestoredDetailFileFragment fragment);

  //aside(BaseFragmentMembersInjector) @Override
  public abstract void injectRestoredPhotoDetailFragment(RestoredPhotoDetailFragment fragment);
}
