/*
 * Binds the uninstall-problems screen, a ConstraintLayout with eleven required children: three
 * buttons, two images, a banner container, three nested layouts and two text views. bind resolves
 * them by ID in a fixed order, casts each to its declared class and hands all of them, with the
 * root, to the private constructor, so the final fields are set once. The first lookup that
 * returns null stops the process and raises an exception carrying that view's resource name; no
 * partly filled binding is returned.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

public final class UninstallProblemsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnGoToHome;

  public final MaterialButton btnImageScan;

  public final MaterialButton btnNotUninstall;

  public final AppCompatImageView imgBack;

  public final AppCompatImageView imgQuestionUninstall;

  public final BannerNativeContainerLayout layoutBannerNative;

  public final LinearLayoutCompat layoutGoToHome;

  /**
   * Same class as the root but a separate child; the root itself is reached only through getRoot.
   */
  public final ConstraintLayout layoutProblems;

  public final LinearLayoutCompat layoutScanImage;

  public final AppCompatTextView tvProblemsWhenUsing;

  public final AppCompatTextView tvUninstall;

  private UninstallProblemsBinding(ConstraintLayout rootView, MaterialButton btnGoToHome,
      MaterialButton btnImageScan, MaterialButton btnNotUninstall, AppCompatImageView imgBack,
      AppCompatImageView imgQuestionUninstall, BannerNativeContainerLayout layoutBannerNative,
      LinearLayoutCompat layoutGoToHome, ConstraintLayout layoutProblems,
      LinearLayoutCompat layoutScanImage, AppCompatTextView tvProblemsWhenUsing,
      AppCompatTextView tvUninstall) {
    this.rootView = rootView;
    this.btnGoToHome = btnGoToHome;
    this.btnImageScan = btnImageScan;
    this.btnNotUninstall = btnNotUninstall;
    this.imgBack = imgBack;
    this.imgQuestionUninstall = imgQuestionUninstall;
    this.layoutBannerNative = layoutBannerNative;
    this.layoutGoToHome = layoutGoToHome;
    this.layoutProblems = layoutProblems;
    this.layoutScanImage = layoutScanImage;
    this.tvProblemsWhenUsing = tvProblemsWhenUsing;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UninstallProblemsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Eleven lookups run before the return; when a layout is missing several views, only the first
    // in this order is reported.
    missingId: {
      id = R.id.btn_go_to_home;
      // btn_go_to_home and layout_go_to_home are separate IDs with different view classes, and
      // both are bound, so both must be present.
      MaterialButton btnGoToHome = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHome == null) {
        break missingId;
      }

      id = R.id.btn_image_scan;
      MaterialButton btnImageScan = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnImageScan == null) {
        break missingId;
      }

      id = R.id.btn_not_uninstall;
      MaterialButton btnNotUninstall = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNotUninstall == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_question_uninstall;
      AppCompatImageView imgQuestionUninstall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionUninstall == null) {
        break missingId;
      }

      id = R.id.layout_banner_native;
      BannerNativeContainerLayout layoutBannerNative = (BannerNativeContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerNative == null) {
        break missingId;
      }

      id = R.id.layout_go_to_home;
      LinearLayoutCompat layoutGoToHome = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutGoToHome == null) {
        break missingId;
      }

      id = R.id.layout_problems;
      // Cast to ConstraintLayout; a different class under this ID throws ClassCastException rather
      // than taking the missing-view path.
      ConstraintLayout layoutProblems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProblems == null) {
        break missingId;
      }

      id = R.id.layout_scan_image;
      LinearLayoutCompat layoutScanImage = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutScanImage == null) {
        break missingId;
      }

      id = R.id.tv_problems_when_using;
      AppCompatTextView tvProblemsWhenUsing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProblemsWhenUsing == null) {
        break missingId;
      }

      id = R.id.tv_uninstall;
      AppCompatTextView tvUninstall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUninstall == null) {
        break missingId;
      }

      // Several parameters share a type, so the order here must match the constructor exactly, or
      // views would land in the wrong fields without a compile error.
      return new UninstallProblemsBinding((ConstraintLayout) rootView, btnGoToHome, btnImageScan,
          btnNotUninstall, imgBack, imgQuestionUninstall, layoutBannerNative, layoutGoToHome,
          layoutProblems, layoutScanImage, tvProblemsWhenUsing, tvUninstall);
    }
    // Example: if img_back is missing, the three button lookups succeed, id is left on img_back,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
