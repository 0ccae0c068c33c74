/*
 * Binds the exit-confirmation dialog layout, giving typed, non-null access to its title, message,
 * cancel and exit views. inflate builds the root and hands it to bind. bind resolves four children
 * in a fixed order and either returns the binding or throws, naming the first missing id.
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

public final class ConfirmExitDialogBinding implements ViewBinding {

  private final LinearLayoutCompat rootView;

  public final AppCompatTextView tvCancel;

  public final AppCompatTextView tvExit;

  /**
   * Held as MaterialTextView while the other three text fields are AppCompatTextView, matching the
   * casts in bind; a view of another class under this id throws ClassCastException there.
   */
  public final MaterialTextView tvMessage;

  public final AppCompatTextView tvTitle;

  private ConfirmExitDialogBinding(LinearLayoutCompat rootView,
      AppCompatTextView tvCancel, AppCompatTextView tvExit,
      MaterialTextView tvMessage, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ConfirmExitDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so root is always the dialog's own
    // root; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_recovery_confirm_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmExitDialogBinding bind(View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This id is spelled with a capital T, unlike the rest; the lookup matches only that exact
      // spelling.
      id = R.id.tv_Title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConfirmExitDialogBinding((LinearLayoutCompat) rootView, tvCancel, tvExit, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
