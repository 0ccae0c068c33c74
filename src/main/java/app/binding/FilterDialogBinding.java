/*
 * Binds the filter dialog layout: several filter option text views, custom start and end time
 * views, reset and done views, a close image and a plain divider View. Only bind is exposed, so
 * callers must inflate the layout themselves and pass its root. bind resolves all fourteen
 * children in a fixed order and returns a binding only when every one is present; otherwise it
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterDialogBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout by the cast in bind; getRoot returns it with that type, so callers
   * need no cast.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView btnClose;

  public final LinearLayoutCompat layoutCustomTime;

  public final LinearLayoutCompat layoutFilterBy;

  public final AppCompatTextView tvCustomEndTime;

  public final AppCompatTextView tvCustomStartTime;

  public final AppCompatTextView tvDone;

  public final AppCompatTextView tvFilterAll;

  public final AppCompatTextView tvFilterCustomize;

  public final AppCompatTextView tvFilterWithinAMonth;

  public final AppCompatTextView tvFilterWithinAWeek;

  public final AppCompatTextView tvFilterWithinSixMonth;

  public final AppCompatTextView tvFiltersLabel;

  public final AppCompatTextView tvReset;

  /**
   * Declared as plain View, so bind does no cast for it and any view class with that id is
   * accepted.
   */
  public final View viewLineTopHideThumbnail;

  /**
   * Fifteen arguments in the same order as the fields; private, so only bind, having checked each
   * for null, creates instances.
   */
  private FilterDialogBinding(ConstraintLayout rootView, AppCompatImageView btnClose,
      LinearLayoutCompat layoutCustomTime, LinearLayoutCompat layoutFilterBy,
      AppCompatTextView tvCustomEndTime, AppCompatTextView tvCustomStartTime,
      AppCompatTextView tvDone, AppCompatTextView tvFilterAll,
      AppCompatTextView tvFilterCustomize, AppCompatTextView tvFilterWithinAMonth,
      AppCompatTextView tvFilterWithinAWeek, AppCompatTextView tvFilterWithinSixMonth,
      AppCompatTextView tvFiltersLabel, AppCompatTextView tvReset,
      View viewLineTopHideThumbnail) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutCustomTime = layoutCustomTime;
    this.layoutFilterBy = layoutFilterBy;
    this.tvCustomEndTime = tvCustomEndTime;
    this.tvCustomStartTime = tvCustomStartTime;
    this.tvDone = tvDone;
    this.tvFilterAll = tvFilterAll;
    this.tvFilterCustomize = tvFilterCustomize;
    this.tvFilterWithinAMonth = tvFilterWithinAMonth;
    this.tvFilterWithinAWeek = tvFilterWithinAWeek;
    this.tvFilterWithinSixMonth = tvFilterWithinSixMonth;
    this.tvFiltersLabel = tvFiltersLabel;
    this.tvReset = tvReset;
    this.viewLineTopHideThumbnail = viewLineTopHideThumbnail;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the filter dialog layout: a root that is not a ConstraintLayout can pass
   * every lookup and still fail at the final cast.
   */
  public static FilterDialogBinding bind(View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that came back null;
    // a later view's absence is never reported while an earlier one is also missing.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_custom_time;
      LinearLayoutCompat layoutCustomTime = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomTime == null) {
        break missingId;
      }

      id = R.id.layout_filter_by;
      LinearLayoutCompat layoutFilterBy = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterBy == null) {
        break missingId;
      }

      id = R.id.tv_custom_end_time;
      AppCompatTextView tvCustomEndTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomEndTime == null) {
        break missingId;
      }

      id = R.id.tv_custom_start_time;
      AppCompatTextView tvCustomStartTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomStartTime == null) {
        break missingId;
      }

      id = R.id.tv_done;
      AppCompatTextView tvDone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_filter_all;
      AppCompatTextView tvFilterAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterAll == null) {
        break missingId;
      }

      id = R.id.tv_filter_customize;
      AppCompatTextView tvFilterCustomize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCustomize == null) {
        break missingId;
      }

      // The three within-period options are looked up month, week, then six months, so when more
      // than one is absent the month id is the one reported.
      id = R.id.tv_filter_within_a_month;
      AppCompatTextView tvFilterWithinAMonth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterWithinAMonth == null) {
        break missingId;
      }

      id = R.id.tv_filter_within_a_week;
      AppCompatTextView tvFilterWithinAWeek = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterWithinAWeek == null) {
        break missingId;
      }

      id = R.id.tv_filter_within_six_month;
      AppCompatTextView tvFilterWithinSixMonth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterWithinSixMonth == null) {
        break missingId;
      }

      id = R.id.tv_filters_label;
      AppCompatTextView tvFiltersLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersLabel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.view_line_top_hide_thumbnail;
      View viewLineTopHideThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTopHideThumbnail == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups above returned non-null, so every field of the
      // result is set.
      return new FilterDialogBinding((ConstraintLayout) rootView, btnClose, layoutCustomTime,
          layoutFilterBy, tvCustomEndTime, tvCustomStartTime, tvDone, tvFilterAll,
          tvFilterCustomize, tvFilterWithinAMonth, tvFilterWithinAWeek, tvFilterWithinSixMonth,
          tvFiltersLabel, tvReset, viewLineTopHideThumbnail);
    }
    // Resolves the int id to its package:type/entry name for the message; for example, a missing
    // tv_reset yields a message ending in id/tv_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
