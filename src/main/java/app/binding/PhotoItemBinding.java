/*
 * Wraps a photo item layout rooted in a SquareCardView with two image children, checkBox and
 * photoThumbnail. inflate builds and optionally attaches the view, then defers to bind. bind
 * verifies both children before the private constructor runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.SquareCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final SquareCardView rootView;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final AppCompatImageView photoThumbnail;

  private PhotoItemBinding(@NonNull SquareCardView rootView, @NonNull AppCompatImageView checkBox,
      @NonNull AppCompatImageView photoThumbnail) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.photoThumbnail = photoThumbnail;
  }

  @Override
  @NonNull
  public SquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_recovery_photo, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // If img_cb_photo is present but iv_photo is not, id ends as iv_photo and the exception names
    // it.
    missingId: {
      id = R.id.img_cb_photo;
      AppCompatImageView checkBox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView photoThumbnail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoThumbnail == null) {
        break missingId;
      }

      // The root must be a SquareCardView, or this cast throws ClassCastException.
      return new PhotoItemBinding((SquareCardView) rootView, checkBox, photoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
