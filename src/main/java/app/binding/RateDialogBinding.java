/*
 * Maps the rating dialog's ConstraintLayout to typed fields for its action button, emoji image,
 * rating bar and three text views. Callers supply an inflated root to bind, which finds each child
 * by ID, casts it to the declared class and builds the binding through the private constructor.
 * The first missing child ends the search with an exception naming its ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ratingBar.CustomRatingBar;

public final class RateDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnRateAction;

  public final AppCompatImageView imgEmoji;

  /**
   * Typed as the project's own rating bar view, so callers get its methods directly without a
   * cast.
   */
  public final CustomRatingBar ratingBar;

  public final AppCompatTextView tvRateMessage;

  public final AppCompatTextView tvRatingForUs;

  public final AppCompatTextView tvTitle;

  private RateDialogBinding(ConstraintLayout rootView, MaterialButton btnRateAction,
      AppCompatImageView imgEmoji, CustomRatingBar ratingBar, AppCompatTextView tvRateMessage,
      AppCompatTextView tvRatingForUs, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnRateAction = btnRateAction;
    this.imgEmoji = imgEmoji;
    this.ratingBar = ratingBar;
    this.tvRateMessage = tvRateMessage;
    this.tvRatingForUs = tvRatingForUs;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Six lookups run in a fixed order; any null skips the return and falls through to the
    // exception, with id pointing at that view.
    missingId: {
      id = R.id.btn_rate_action;
      MaterialButton btnRateAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRateAction == null) {
        break missingId;
      }

      id = R.id.img_emoji;
      AppCompatImageView imgEmoji = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // If a different view class sits under this ID, the cast throws ClassCastException here
      // instead of reaching the missing-view path.
      CustomRatingBar ratingBar = (CustomRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_rate_message;
      AppCompatTextView tvRateMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateMessage == null) {
        break missingId;
      }

      id = R.id.tv_rating_for_us;
      AppCompatTextView tvRatingForUs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingForUs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new RateDialogBinding((ConstraintLayout) rootView, btnRateAction, imgEmoji, ratingBar,
          tvRateMessage, tvRatingForUs, tvTitle);
    }
    // With every child present this line is never reached; otherwise id holds the failed lookup's
    // ID, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
