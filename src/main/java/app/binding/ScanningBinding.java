/*
 * Gives typed access to the views of a screen whose root is a ConstraintLayout, exposing fifteen
 * children as public final fields. bind looks each child up by resource id in a fixed order; the
 * first null result ends the search and is reported as a NullPointerException carrying that id's
 * resource name. Only when every lookup succeeds does bind cast the root and pass everything to
 * the private constructor, so a returned instance has no null fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import melbenex.app.recoveryfilez.customviews.ScanButton;
import melbenex.app.recoveryfilez.customviews.ToolbarLayout;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

public final class ScanningBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the same object that was passed to bind, only
   * cast.
   */
  private final ConstraintLayout rootView;

  public final LottieAnimationView scanAnimation;

  /**
   * Found under R.id.cv_scan but typed as FrameLayout, so any FrameLayout subclass placed under
   * that id satisfies the lookup.
   */
  public final FrameLayout scanCardView;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id like the other children and
   * fails the same way if the layout lacks R.id.group_progress.
   */
  public final Group progressGroup;

  public final AppCompatImageView notFoundImage;

  public final BannerNativeContainerLayout bannerNativeLayout;

  public final RelativeLayout startScanLayout;

  public final ConstraintLayout emptyFileLayout;

  /**
   * Held as a Material LinearProgressIndicator, the class that must sit under
   * R.id.progress_scanning for the typed lookup to succeed.
   */
  public final LinearProgressIndicator scanningProgress;

  public final RecyclerView albumRecyclerView;

  public final ScanButton scanButton;

  public final ToolbarLayout toolbarLayout;

  public final MaterialTextView emptyFileTextView;

  public final MaterialTextView touchToScanTextView;

  public final MaterialTextView scannedPathTextView;

  public final MaterialTextView scanningStatusTextView;

  /**
   * Copies each argument into its field without checks; bind only calls this after every lookup
   * has returned non-null.
   */
  private ScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView scanAnimation, @NonNull FrameLayout scanCardView,
      @NonNull Group progressGroup, @NonNull AppCompatImageView notFoundImage,
      @NonNull BannerNativeContainerLayout bannerNativeLayout,
      @NonNull RelativeLayout startScanLayout, @NonNull ConstraintLayout emptyFileLayout,
      @NonNull LinearProgressIndicator scanningProgress,
      @NonNull RecyclerView albumRecyclerView, @NonNull ScanButton scanButton,
      @NonNull ToolbarLayout toolbarLayout, @NonNull MaterialTextView emptyFileTextView,
      @NonNull MaterialTextView touchToScanTextView, @NonNull MaterialTextView scannedPathTextView,
      @NonNull MaterialTextView scanningStatusTextView) {
    this.rootView = rootView;
    this.scanAnimation = scanAnimation;
    this.scanCardView = scanCardView;
    this.progressGroup = progressGroup;
    this.notFoundImage = notFoundImage;
    this.bannerNativeLayout = bannerNativeLayout;
    this.startScanLayout = startScanLayout;
    this.emptyFileLayout = emptyFileLayout;
    this.scanningProgress = scanningProgress;
    this.albumRecyclerView = albumRecyclerView;
    this.scanButton = scanButton;
    this.toolbarLayout = toolbarLayout;
    this.emptyFileTextView = emptyFileTextView;
    this.touchToScanTextView = touchToScanTextView;
    this.scannedPathTextView = scannedPathTextView;
    this.scanningStatusTextView = scanningStatusTextView;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout with all fifteen ids below it. A view of the wrong class
   * under a known id fails with ClassCastException at its own assignment, because the generic
   * lookup result is cast to the variable's type there.
   */
  @NonNull
  public static ScanningBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the id whose lookup failed, is still
    // available after a break.
    int id;
    // A break anywhere inside skips all later lookups and the return, so the lines after the block
    // act as the single failure path.
    missingId: {
      // Order is fixed: if animation_scan, cv_scan and group_progress are found but
      // img_item_not_found is missing, id ends as R.id.img_item_not_found and the remaining eleven
      // lookups never run.
      id = R.id.animation_scan;
      LottieAnimationView scanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimation == null) {
        break missingId;
      }

      id = R.id.cv_scan;
      FrameLayout scanCardView = ViewBindings.findChildViewById(rootView, id);
      if (scanCardView == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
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

      id = R.id.layout_start_scan;
      RelativeLayout startScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (startScanLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty_file;
      ConstraintLayout emptyFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFileLayout == null) {
        break missingId;
      }

      id = R.id.progress_scanning;
      LinearProgressIndicator scanningProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanningProgress == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView albumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerView == null) {
        break missingId;
      }

      id = R.id.scan_button;
      ScanButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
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

      id = R.id.tv_label_touch_to_scan;
      MaterialTextView touchToScanTextView = ViewBindings.findChildViewById(rootView, id);
      if (touchToScanTextView == null) {
        break missingId;
      }

      id = R.id.tv_path_item_scanned;
      MaterialTextView scannedPathTextView = ViewBindings.findChildViewById(rootView, id);
      if (scannedPathTextView == null) {
        break missingId;
      }

      id = R.id.tv_scanning_status;
      MaterialTextView scanningStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanningStatusTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of producing the missing-id message.
      return new ScanningBinding((ConstraintLayout) rootView, scanAnimation, scanCardView,
          progressGroup, notFoundImage, bannerNativeLayout, startScanLayout, emptyFileLayout,
          scanningProgress, albumRecyclerView, scanButton, toolbarLayout, emptyFileTextView,
          touchToScanTextView, scannedPathTextView, scanningStatusTextView);
    }
    // id still holds the failing lookup's value; getResourceName expands it to the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
