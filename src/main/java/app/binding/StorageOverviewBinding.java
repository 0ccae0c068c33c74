/*
 * Binds an already inflated screen view, rooted in a RelativeLayout, to eight children: a
 * BannerNativeContainerLayout, a MaterialCardView, a RecyclerView, a VolumeStorageView, a
 * ToolbarLayout and three text views. There is no inflate method, so callers pass in a view
 * inflated elsewhere. bind resolves the children in a fixed order and the private constructor
 * stores them, so every public field is set once and is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import melbenex.app.recoveryfilez.customviews.ToolbarLayout;
import melbenex.app.recoveryfilez.customviews.VolumeStorageView;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StorageOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerNativeContainerLayout bannerContainer;

  @NonNull
  public final MaterialCardView memoryCapacityCard;

  /**
   * The RecyclerView is only exposed here; this binding sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final VolumeStorageView storageCapacityView;

  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final AppCompatTextView capacityTitleText;

  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final AppCompatTextView storageUsedLabel;

  /**
   * Parameter order matches the lookup order in bind. The three AppCompatTextView parameters share
   * a type, so mixing them up would compile and assign the wrong views.
   */
  private StorageOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerNativeContainerLayout bannerContainer,
      @NonNull MaterialCardView memoryCapacityCard, @NonNull RecyclerView fileList,
      @NonNull VolumeStorageView storageCapacityView, @NonNull ToolbarLayout toolbar,
      @NonNull AppCompatTextView capacityTitleText, @NonNull AppCompatTextView percentText,
      @NonNull AppCompatTextView storageUsedLabel) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.memoryCapacityCard = memoryCapacityCard;
    this.fileList = fileList;
    this.storageCapacityView = storageCapacityView;
    this.toolbar = toolbar;
    this.capacityTitleText = capacityTitleText;
    this.percentText = percentText;
    this.storageUsedLabel = storageUsedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Eight lookups run from layout_banner_native to tv_storage_used_label; the first null breaks
    // out with id set to that view's id.
    missingId: {
      id = R.id.layout_banner_native;
      // A view of another class at this id makes the cast throw ClassCastException rather than
      // reaching the missing-view message.
      BannerNativeContainerLayout bannerContainer = (BannerNativeContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.layout_memory_capacity;
      MaterialCardView memoryCapacityCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (memoryCapacityCard == null) {
        break missingId;
      }

      id = R.id.rv_file_in_memory;
      RecyclerView fileList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.storage_capacity;
      VolumeStorageView storageCapacityView = (VolumeStorageView) ViewBindings.findChildViewById(rootView, id);
      if (storageCapacityView == null) {
        break missingId;
      }

      // The toolbar is checked only after the list and storage views, so its absence is reported
      // only when those exist.
      id = R.id.toolbar_layout;
      ToolbarLayout toolbar = (ToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_capacity_title;
      AppCompatTextView capacityTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (capacityTitleText == null) {
        break missingId;
      }

      id = R.id.tv_percent_memory_used;
      AppCompatTextView percentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.tv_storage_used_label;
      AppCompatTextView storageUsedLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storageUsedLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout.
      return new StorageOverviewBinding((RelativeLayout) rootView, bannerContainer,
          memoryCapacityCard, fileList, storageCapacityView, toolbar, capacityTitleText,
          percentText, storageUsedLabel);
    }
    // Reached only by a break, so id names the first view not found, for example
    // package:id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
