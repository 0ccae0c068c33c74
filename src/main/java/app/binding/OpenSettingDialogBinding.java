/*
 * Binds an already inflated dialog view, rooted in a LinearLayoutCompat, to a button and a cancel
 * text. There is no inflate method here; bind checks both children and fails on the first one
 * absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OpenSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton openSettingButton;

  @NonNull
  public final MaterialTextView cancelText;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private OpenSettingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton openSettingButton, @NonNull MaterialTextView cancelText) {
    this.rootView = rootView;
    this.openSettingButton = openSettingButton;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSettingDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // btn_open_setting is checked before tv_cancel, so if both are absent the message names
    // btn_open_setting.
    missingId: {
      id = R.id.btn_open_setting;
      MaterialButton openSettingButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (openSettingButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MaterialTextView cancelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new OpenSettingDialogBinding((LinearLayoutCompat) rootView, openSettingButton,
          cancelText);
    }
    // The full resource name, for example package:id/tv_cancel, identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
