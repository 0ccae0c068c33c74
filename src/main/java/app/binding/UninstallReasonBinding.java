/*
 * Gives typed access to the views of a screen rooted in a ConstraintLayout: two buttons, six check
 * boxes, a text field and surrounding layout views. bind finds each of the fourteen children by
 * resource id in a fixed order and throws a NullPointerException naming the first id that has no
 * view. When all are found it casts the root and passes the views to the private constructor, and
 * getRoot later returns that same root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

/**
 * Every view field is final and assigned once by the private constructor, which only bind calls,
 * so fields never change after binding.
 */
public final class UninstallReasonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton uninstallButton;

  /**
   * First of six check boxes; they are independent fields, so nothing in this class makes them
   * behave as a single-choice group.
   */
  public final AppCompatCheckBox cannotFindCheckBox;

  public final AppCompatCheckBox difficultUseCheckBox;

  public final AppCompatCheckBox difficultyRecoverCheckBox;

  public final AppCompatCheckBox manyAdsCheckBox;

  public final AppCompatCheckBox notCorrectlyCheckBox;

  public final AppCompatCheckBox otherCheckBox;

  /**
   * An editable text field found under R.id.edt_reason_other; this class only holds the reference
   * and neither reads nor writes its text.
   */
  public final AppCompatEditText otherReasonEditText;

  public final AppCompatImageView backImage;

  public final BannerNativeContainerLayout bannerNativeLayout;

  public final LinearLayoutCompat buttonActionLayout;

  /**
   * Named toolbar but typed as LinearLayoutCompat, so the view under R.id.toolbar must be of that
   * class, not a Toolbar, or the lookup's cast fails.
   */
  public final LinearLayoutCompat toolbar;

  public final AppCompatTextView headingTextView;

  /**
   * Stores its arguments unchecked; the non-null guarantee comes from bind, which calls this only
   * after all fourteen lookups succeed.
   */
  private UninstallReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton uninstallButton,
      @NonNull AppCompatCheckBox cannotFindCheckBox,
      @NonNull AppCompatCheckBox difficultUseCheckBox,
      @NonNull AppCompatCheckBox difficultyRecoverCheckBox,
      @NonNull AppCompatCheckBox manyAdsCheckBox, @NonNull AppCompatCheckBox notCorrectlyCheckBox,
      @NonNull AppCompatCheckBox otherCheckBox, @NonNull AppCompatEditText otherReasonEditText,
      @NonNull AppCompatImageView backImage,
      @NonNull BannerNativeContainerLayout bannerNativeLayout,
      @NonNull LinearLayoutCompat buttonActionLayout, @NonNull LinearLayoutCompat toolbar,
      @NonNull AppCompatTextView headingTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.uninstallButton = uninstallButton;
    this.cannotFindCheckBox = cannotFindCheckBox;
    this.difficultUseCheckBox = difficultUseCheckBox;
    this.difficultyRecoverCheckBox = difficultyRecoverCheckBox;
    this.manyAdsCheckBox = manyAdsCheckBox;
    this.notCorrectlyCheckBox = notCorrectlyCheckBox;
    this.otherCheckBox = otherCheckBox;
    this.otherReasonEditText = otherReasonEditText;
    this.backImage = backImage;
    this.bannerNativeLayout = bannerNativeLayout;
    this.buttonActionLayout = buttonActionLayout;
    this.toolbar = toolbar;
    this.headingTextView = headingTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout with all fourteen ids beneath it; a child of the wrong
   * class under one of those ids throws ClassCastException where its lookup result is assigned.
   */
  @NonNull
  public static UninstallReasonBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still names the lookup that
    // returned null.
    int id;
    // Breaking out skips the remaining lookups and the return, leaving the code after the block as
    // the only failure path.
    missingId: {
      // The first null result stops the search: with btn_cancel and btn_uninstall present but
      // cb_cannot_find absent, id equals R.id.cb_cannot_find and the other eleven ids are never
      // checked.
      id = R.id.btn_cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_uninstall;
      MaterialButton uninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (uninstallButton == null) {
        break missingId;
      }

      id = R.id.cb_cannot_find;
      AppCompatCheckBox cannotFindCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cannotFindCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_difficult_use;
      AppCompatCheckBox difficultUseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (difficultUseCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_difficulty_recover_file;
      AppCompatCheckBox difficultyRecoverCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (difficultyRecoverCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_many_ads;
      AppCompatCheckBox manyAdsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (manyAdsCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_not_correctly;
      AppCompatCheckBox notCorrectlyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notCorrectlyCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_other;
      AppCompatCheckBox otherCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckBox == null) {
        break missingId;
      }

      id = R.id.edt_reason_other;
      AppCompatEditText otherReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonEditText == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.layout_banner_native;
      BannerNativeContainerLayout bannerNativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeLayout == null) {
        break missingId;
      }

      id = R.id.ll_button_action;
      LinearLayoutCompat buttonActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_heading_why_uninstall;
      AppCompatTextView headingTextView = ViewBindings.findChildViewById(rootView, id);
      if (headingTextView == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of another type fails
      // here with ClassCastException.
      return new UninstallReasonBinding((ConstraintLayout) rootView, cancelButton, uninstallButton,
          cannotFindCheckBox, difficultUseCheckBox, difficultyRecoverCheckBox, manyAdsCheckBox,
          notCorrectlyCheckBox, otherCheckBox, otherReasonEditText, backImage, bannerNativeLayout,
          buttonActionLayout, toolbar, headingTextView);
    }
    // Runs only after a break; getResourceName converts the stored id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
