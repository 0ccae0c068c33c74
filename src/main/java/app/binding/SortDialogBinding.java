/*
 * Binds an already inflated sort dialog, rooted in a ConstraintLayout, to eleven children: four
 * AppCompatImageView fields, four LinearLayoutCompat rows and three AppCompatTextView fields. Only
 * bind is offered, so the caller supplies the inflated view. bind looks the children up in a fixed
 * sequence: image views first, then rows, then texts. The private constructor receives them in
 * that same sequence, and a binding exists only when all eleven were found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkedLargeToSmall;

  @NonNull
  public final AppCompatImageView checkedNewToOld;

  @NonNull
  public final AppCompatImageView checkedOldToNew;

  @NonNull
  public final AppCompatImageView checkedSmallToLarge;

  @NonNull
  public final LinearLayoutCompat sortLargeToSmall;

  @NonNull
  public final LinearLayoutCompat sortNewToAll;

  @NonNull
  public final LinearLayoutCompat sortOldToNew;

  @NonNull
  public final LinearLayoutCompat sortSmallToLarge;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView doneText;

  @NonNull
  public final AppCompatTextView sortByLabel;

  /**
   * The eleven view parameters follow the lookup order in bind. Several share a type, so swapping
   * two arguments of the same type would still compile but would store the wrong views.
   */
  private SortDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkedLargeToSmall, @NonNull AppCompatImageView checkedNewToOld,
      @NonNull AppCompatImageView checkedOldToNew, @NonNull AppCompatImageView checkedSmallToLarge,
      @NonNull LinearLayoutCompat sortLargeToSmall, @NonNull LinearLayoutCompat sortNewToAll,
      @NonNull LinearLayoutCompat sortOldToNew, @NonNull LinearLayoutCompat sortSmallToLarge,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView doneText,
      @NonNull AppCompatTextView sortByLabel) {
    this.rootView = rootView;
    this.checkedLargeToSmall = checkedLargeToSmall;
    this.checkedNewToOld = checkedNewToOld;
    this.checkedOldToNew = checkedOldToNew;
    this.checkedSmallToLarge = checkedSmallToLarge;
    this.sortLargeToSmall = sortLargeToSmall;
    this.sortNewToAll = sortNewToAll;
    this.sortOldToNew = sortOldToNew;
    this.sortSmallToLarge = sortSmallToLarge;
    this.cancelText = cancelText;
    this.doneText = doneText;
    this.sortByLabel = sortByLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // With eleven lookups, the reported id is the first absent one in this order, even if several
    // later views are also missing.
    missingId: {
      id = R.id.img_checked_large_to_small;
      // Each cast here assumes the layout declares this id with the matching class. A mismatch
      // throws ClassCastException instead of reaching the missing-view path.
      AppCompatImageView checkedLargeToSmall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkedLargeToSmall == null) {
        break missingId;
      }

      id = R.id.img_checked_new_to_old;
      AppCompatImageView checkedNewToOld = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkedNewToOld == null) {
        break missingId;
      }

      id = R.id.img_checked_old_to_new;
      AppCompatImageView checkedOldToNew = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkedOldToNew == null) {
        break missingId;
      }

      id = R.id.img_checked_small_to_large;
      AppCompatImageView checkedSmallToLarge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkedSmallToLarge == null) {
        break missingId;
      }

      // Row lookups begin only after all four image views were found.
      id = R.id.layout_sort_large_to_small;
      LinearLayoutCompat sortLargeToSmall = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (sortLargeToSmall == null) {
        break missingId;
      }

      // The id name layout_sort_new_to_all is used as written; it is the row stored in
      // sortNewToAll.
      id = R.id.layout_sort_new_to_all;
      LinearLayoutCompat sortNewToAll = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (sortNewToAll == null) {
        break missingId;
      }

      id = R.id.layout_sort_old_to_new;
      LinearLayoutCompat sortOldToNew = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (sortOldToNew == null) {
        break missingId;
      }

      id = R.id.layout_sort_small_to_large;
      LinearLayoutCompat sortSmallToLarge = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (sortSmallToLarge == null) {
        break missingId;
      }

      // Text lookups come last, so an absent tv_cancel is reported only when every image and row
      // view is present.
      id = R.id.tv_cancel;
      AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_done;
      AppCompatTextView doneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_label;
      AppCompatTextView sortByLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sortByLabel == null) {
        break missingId;
      }

      // The argument list must stay in the constructor's parameter order. The root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new SortDialogBinding((ConstraintLayout) rootView, checkedLargeToSmall, checkedNewToOld, checkedOldToNew, checkedSmallToLarge, sortLargeToSmall, sortNewToAll, sortOldToNew, sortSmallToLarge, cancelText, doneText, sortByLabel);
    }
    // getResourceName maps the failed id to its full name, for example package:id/tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
