/*
 * Binds the delete-confirmation dialog layout, exposing its cancel and delete views and its
 * message text as typed, non-null fields. inflate produces the root and passes it to bind, which
 * checks the three children in order and throws, naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDeleteDialogBinding implements ViewBinding {

  /**
   * A LinearLayoutCompat, matching the cast in bind and the type getRoot returns.
   */
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvDelete;

  public final MaterialTextView tvMessage;

  private ConfirmDeleteDialogBinding(LinearLayoutCompat rootView,
      AppCompatTextView tvCancel, AppCompatTextView tvDelete,
      MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ConfirmDeleteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the dialog root rather than the parent; attaching happens only
    // through addView below.
    View root = inflater.inflate(R.layout.dialog_recovery_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmDeleteDialogBinding bind(View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // id starts as tv_cancel and is advanced before each lookup, so on a break it names the view
    // that was not found.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is any other type.
      return new ConfirmDeleteDialogBinding((LinearLayoutCompat) rootView, tvCancel, tvDelete,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
