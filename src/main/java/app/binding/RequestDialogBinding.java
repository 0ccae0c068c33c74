/*
 * Binds a FrameLayout-rooted dialog layout with a close image, an agree text view and a
 * description text view. Only bind is provided, so the caller inflates the layout. bind resolves
 * the three children in order and either returns the binding or throws, naming the first missing
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RequestDialogBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final AppCompatImageView imgClose;

  public final AppCompatTextView tvAgree;

  public final AppCompatTextView tvDescriptionRequest;

  /**
   * Private; reachable only through bind, after all three views were found.
   */
  private RequestDialogBinding(FrameLayout rootView, AppCompatImageView imgClose,
      AppCompatTextView tvAgree, AppCompatTextView tvDescriptionRequest) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvAgree = tvAgree;
    this.tvDescriptionRequest = tvDescriptionRequest;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RequestDialogBinding bind(View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // id tracks the current lookup, so a break reports that view; with img_close missing, the
    // message ends in id/img_close.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_description_request;
      AppCompatTextView tvDescriptionRequest = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRequest == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root other than a FrameLayout.
      return new RequestDialogBinding((FrameLayout) rootView, imgClose, tvAgree,
          tvDescriptionRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
