/*
 * Wraps a dialog layout rooted in a LinearLayoutCompat that holds an allow button and two text
 * views. inflate creates the view from the dialog layout resource and hands it to bind. bind
 * resolves the button first, then the content and description texts, and builds the binding only
 * when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequestStoragePermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton allowButton;

  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * Private so the three children are always ones that bind found non-null.
   */
  private RequestStoragePermissionDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton allowButton, @NonNull MaterialTextView contentText,
      @NonNull MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.contentText = contentText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestStoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so parent, which may be null, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_request_storage_permission, parent, false);
    // addView is called on parent here, so a null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestStoragePermissionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Order is btnAllow, tv_content, tv_description_request; the message names whichever of these
    // fails first.
    missingId: {
      id = R.id.btnAllow;
      MaterialButton allowButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MaterialTextView contentText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_description_request;
      MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new RequestStoragePermissionDialogBinding((LinearLayoutCompat) rootView, allowButton,
          contentText, descriptionText);
    }
    // Reached only via break, so id always holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
