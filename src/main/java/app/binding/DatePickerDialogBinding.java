/*
 * Binds an already inflated view, rooted in a ConstraintLayout, to a picker view, a title row and
 * three text views. Only bind is offered, so the caller supplies a view it inflated or received
 * elsewhere. bind resolves all five children before the private constructor stores them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import melbenex.app.recoveryfilez.customviews.datepickerview.DatePickerView;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final LinearLayoutCompat timeColumnTitle;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView okText;

  @NonNull
  public final AppCompatTextView setTimeTitleText;

  /**
   * Reached only from bind, so every stored field is non-null.
   */
  private DatePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerView datePickerView, @NonNull LinearLayoutCompat timeColumnTitle,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView okText,
      @NonNull AppCompatTextView setTimeTitleText) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
    this.timeColumnTitle = timeColumnTitle;
    this.cancelText = cancelText;
    this.okText = okText;
    this.setTimeTitleText = setTimeTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Five lookups run in a fixed order. If both tv_ok and tv_cancel are absent, the message names
    // tv_cancel because it is checked first.
    missingId: {
      id = R.id.date_picker_view;
      // The cast assumes the view with this id is a DatePickerView; a view of another class here
      // raises ClassCastException.
      DatePickerView datePickerView = (DatePickerView) ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.layout_time_column_title;
      LinearLayoutCompat timeColumnTitle = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (timeColumnTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView okText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_set_time_title;
      AppCompatTextView setTimeTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (setTimeTitleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails even after all children
      // were found.
      return new DatePickerDialogBinding((ConstraintLayout) rootView, datePickerView,
          timeColumnTitle, cancelText, okText, setTimeTitleText);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
