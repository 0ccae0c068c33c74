/*
 * Binds a square photo item card with a check image and a photo image. inflate inflates it
 * detached, optionally adds it to the parent and calls bind; bind checks both children and returns
 * the binding or throws, naming the id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.SquareCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecoveryPhotoItemBinding implements ViewBinding {

  /**
   * A SquareCardView, as cast in bind; getRoot returns that type.
   */
  private final SquareCardView rootView;

  public final AppCompatImageView imgCbPhoto;

  public final AppCompatImageView ivPhoto;

  private RecoveryPhotoItemBinding(SquareCardView rootView,
      AppCompatImageView imgCbPhoto, AppCompatImageView ivPhoto) {
    this.rootView = rootView;
    this.imgCbPhoto = imgCbPhoto;
    this.ivPhoto = ivPhoto;
  }

  @Override
  public SquareCardView getRoot() {
    return rootView;
  }

  public static RecoveryPhotoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the card itself.
    View root = inflater.inflate(R.layout.item_recovery_album_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecoveryPhotoItemBinding bind(View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Two lookups in order: if both are missing, only img_cb_photo is named, because the first
    // null ends the block.
    missingId: {
      id = R.id.img_cb_photo;
      AppCompatImageView imgCbPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCbPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SquareCardView.
      return new RecoveryPhotoItemBinding((SquareCardView) rootView, imgCbPhoto, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
