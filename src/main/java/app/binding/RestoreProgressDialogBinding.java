/*
 * Wraps a dialog layout rooted in a ConstraintLayout that holds a CustomProgressRecovering view
 * and a label text. inflate inflates the restore progress layout and passes it to bind. bind
 * checks both children and throws with the missing id's name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import melbenex.app.recoveryfilez.customviews.customprogressrecovering.CustomProgressRecovering;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RestoreProgressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomProgressRecovering progressView;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * Reached only from bind, once both children are found.
   */
  private RestoreProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomProgressRecovering progressView, @NonNull MaterialTextView labelText) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the flag below decides attachment.
    View root = inflater.inflate(R.layout.dialog_restore_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreProgressDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.progress_restoring;
      // The cast requires the view at progress_restoring to be a CustomProgressRecovering.
      CustomProgressRecovering progressView = (CustomProgressRecovering) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Checked after the progress view, so the message names it only when the progress view
      // exists.
      id = R.id.tv_label_restoring;
      MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RestoreProgressDialogBinding((ConstraintLayout) rootView, progressView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
