/*
 * Gives typed access to the views of a screen whose root is a RelativeLayout, so callers read each
 * view from a public final field instead of searching by id each time. The static bind method is
 * the only way to build an instance: it looks up eighteen child views by resource id in a fixed
 * order and hands them, with the cast root, to the private constructor. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming its resource, so a
 * returned binding never holds a null field. getRoot then returns the same root view that bind was
 * given.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

import melbenex.app.recoveryfilez.customviews.ToolbarLayout;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

/**
 * Instances do not change once built: every view field is final and set only by the private
 * constructor, which bind alone calls.
 */
public final class HiddenThumbnailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.collapsingToolbarLayout, whose spelling differs from the field name, so
   * search by that id when changing the layout.
   */
  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout hideThumbnailCoordinator;

  public final AppCompatImageView deleteImage;

  public final AppCompatImageView notFoundImage;

  public final BannerNativeContainerLayout bannerNativeLayout;

  public final RelativeLayout filterSortLayout;

  public final LinearLayoutCompat hideThumbnailLayout;

  public final LinearLayoutCompat selectAllLayout;

  public final ConstraintLayout emptyFileLayout;

  public final RecyclerView fileRecyclerView;

  public final SwitchCompat hideThumbnailSwitch;

  public final ToolbarLayout toolbarLayout;

  public final MaterialTextView emptyFileTextView;

  public final AppCompatTextView filterItemTextView;

  public final AppCompatTextView hideThumbnailsCountTextView;

  public final MaterialTextView selectAllTextView;

  public final AppCompatTextView sortItemTextView;

  /**
   * Declared as a plain View, so any view class placed under R.id.view_line_bottom_hide_thumbnail
   * satisfies the lookup.
   */
  public final View bottomLineView;

  /**
   * Stores the arguments without checking them; the non-null guarantee comes from bind, which
   * reaches this call only after all eighteen lookups succeed.
   */
  private HiddenThumbnailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout hideThumbnailCoordinator,
      @NonNull AppCompatImageView deleteImage, @NonNull AppCompatImageView notFoundImage,
      @NonNull BannerNativeContainerLayout bannerNativeLayout,
      @NonNull RelativeLayout filterSortLayout,
      @NonNull LinearLayoutCompat hideThumbnailLayout,
      @NonNull LinearLayoutCompat selectAllLayout, @NonNull ConstraintLayout emptyFileLayout,
      @NonNull RecyclerView fileRecyclerView, @NonNull SwitchCompat hideThumbnailSwitch,
      @NonNull ToolbarLayout toolbarLayout, @NonNull MaterialTextView emptyFileTextView,
      @NonNull AppCompatTextView filterItemTextView,
      @NonNull AppCompatTextView hideThumbnailsCountTextView,
      @NonNull MaterialTextView selectAllTextView,
      @NonNull AppCompatTextView sortItemTextView, @NonNull View bottomLineView) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.hideThumbnailCoordinator = hideThumbnailCoordinator;
    this.deleteImage = deleteImage;
    this.notFoundImage = notFoundImage;
    this.bannerNativeLayout = bannerNativeLayout;
    this.filterSortLayout = filterSortLayout;
    this.hideThumbnailLayout = hideThumbnailLayout;
    this.selectAllLayout = selectAllLayout;
    this.emptyFileLayout = emptyFileLayout;
    this.fileRecyclerView = fileRecyclerView;
    this.hideThumbnailSwitch = hideThumbnailSwitch;
    this.toolbarLayout = toolbarLayout;
    this.emptyFileTextView = emptyFileTextView;
    this.filterItemTextView = filterItemTextView;
    this.hideThumbnailsCountTextView = hideThumbnailsCountTextView;
    this.selectAllTextView = selectAllTextView;
    this.sortItemTextView = sortItemTextView;
    this.bottomLineView = bottomLineView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a RelativeLayout holding every listed id somewhere below it.
   * Each lookup's generic result is cast to the variable's type, so a view of the wrong class
   * under a known id throws ClassCastException at its own lookup instead of reaching the
   * missing-id message.
   */
  @NonNull
  public static HiddenThumbnailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves this block at once, skipping the remaining lookups and the return; code
    // after the block runs only when some view is missing.
    missingId: {
      // Lookups run top to bottom and the first null wins: if collapsingToolbarLayout and
      // coordinator_hide_thumbnail are found but img_delete is not, id equals R.id.img_delete when
      // the break fires and the later fifteen ids are never searched.
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_hide_thumbnail;
      CoordinatorLayout hideThumbnailCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (hideThumbnailCoordinator == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_item_not_found;
      AppCompatImageView notFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (notFoundImage == null) {
        break missingId;
      }

      id = R.id.layout_banner_native;
      BannerNativeContainerLayout bannerNativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeLayout == null) {
        break missingId;
      }

      id = R.id.layout_filter_sort_item;
      RelativeLayout filterSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSortLayout == null) {
        break missingId;
      }

      id = R.id.layout_hide_thumbnail;
      LinearLayoutCompat hideThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayoutCompat selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty_file;
      ConstraintLayout emptyFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFileLayout == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      id = R.id.switch_hide_thumbnail;
      SwitchCompat hideThumbnailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideThumbnailSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_file;
      MaterialTextView emptyFileTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFileTextView == null) {
        break missingId;
      }

      id = R.id.tv_filter_item;
      AppCompatTextView filterItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterItemTextView == null) {
        break missingId;
      }

      id = R.id.tv_hide_thumbnails_count;
      AppCompatTextView hideThumbnailsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (hideThumbnailsCountTextView == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      MaterialTextView selectAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTextView == null) {
        break missingId;
      }

      id = R.id.tv_sort_item;
      AppCompatTextView sortItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortItemTextView == null) {
        break missingId;
      }

      id = R.id.view_line_bottom_hide_thumbnail;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here even when every child exists.
      return new HiddenThumbnailsBinding((RelativeLayout) rootView, collapsingToolbar, hideThumbnailCoordinator, deleteImage, notFoundImage, bannerNativeLayout, filterSortLayout, hideThumbnailLayout, selectAllLayout, emptyFileLayout, fileRecyclerView, hideThumbnailSwitch, toolbarLayout, emptyFileTextView, filterItemTextView, hideThumbnailsCountTextView, selectAllTextView, sortItemTextView, bottomLineView);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name, in the package:type/entry form, so the message identifies which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
