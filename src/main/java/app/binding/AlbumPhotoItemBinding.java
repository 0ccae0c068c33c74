/*
 * Binds the album item layout that shows three square photo cards, giving typed, non-null fields
 * for its images, cards, content row and album title. inflate builds the view tree, optionally
 * attaches it to the parent, then passes the root to bind. bind looks up each required child in a
 * fixed order and either returns an immutable binding or throws, naming the first id it failed to
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.SquareCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumPhotoItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final AppCompatImageView ivOne;

  public final AppCompatImageView ivThree;

  public final AppCompatImageView ivTwo;

  public final LinearLayoutCompat layoutContent;

  public final SquareCardView layoutPhotoOne;

  public final SquareCardView layoutPhotoThree;

  public final SquareCardView layoutPhotoTwo;

  public final MaterialTextView tvAlbumName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AlbumPhotoItemBinding(LinearLayout rootView, AppCompatImageView ivOne,
      AppCompatImageView ivThree, AppCompatImageView ivTwo,
      LinearLayoutCompat layoutContent, SquareCardView layoutPhotoOne,
      SquareCardView layoutPhotoThree, SquareCardView layoutPhotoTwo,
      MaterialTextView tvAlbumName) {
    this.rootView = rootView;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.layoutContent = layoutContent;
    this.layoutPhotoOne = layoutPhotoOne;
    this.layoutPhotoThree = layoutPhotoThree;
    this.layoutPhotoTwo = layoutPhotoTwo;
    this.tvAlbumName = tvAlbumName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach set to false and then calling addView keeps root as the inflated layout
   * instead of the parent, while the parent still supplies layout params; parent must be non-null
   * when attachToParent is true.
   */
  public static AlbumPhotoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlbumPhotoItemBinding bind(View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // A failed lookup breaks out with id still holding the id just tried, so the lines after the
    // block report that exact view; reaching the return means all eight children were found.
    missingId: {
      id = R.id.iv_one;
      AppCompatImageView ivOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      AppCompatImageView ivThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      AppCompatImageView ivTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayoutCompat layoutContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_photo_one;
      SquareCardView layoutPhotoOne = (SquareCardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoOne == null) {
        break missingId;
      }

      id = R.id.layout_photo_three;
      SquareCardView layoutPhotoThree = (SquareCardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoThree == null) {
        break missingId;
      }

      id = R.id.layout_photo_two;
      SquareCardView layoutPhotoTwo = (SquareCardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoTwo == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      MaterialTextView tvAlbumName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout, so bind must receive
      // the layout root itself.
      return new AlbumPhotoItemBinding((LinearLayout) rootView, ivOne, ivThree, ivTwo, layoutContent,
          layoutPhotoOne, layoutPhotoThree, layoutPhotoTwo, tvAlbumName);
    }
    // getResourceName gives the package:type/entry name; for example, if iv_one and iv_three
    // resolve but iv_two does not, id is R.id.iv_two and the message ends in id/iv_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
