/*
 * Binds the album row layout, a LinearLayout holding nine required children: two image views, two
 * card views and five text views. inflate builds the tree from the layout resource and passes the
 * root to bind. bind resolves the children by ID in a fixed order, casts each to its widget type
 * and builds the binding through the private constructor. The first child not found ends the
 * search with an exception naming its ID, so a partly filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class AlbumOtherBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivLogoOne;

  public final AppCompatImageView ivLogoTwo;

  public final MaterialCardView layoutOtherFileOne;

  public final MaterialCardView layoutOtherFileTwo;

  public final MaterialTextView tvAlbumName;

  public final MaterialTextView tvNameOne;

  public final MaterialTextView tvNameTwo;

  public final MaterialTextView tvSizeOne;

  public final MaterialTextView tvSizeTwo;

  private AlbumOtherBinding(LinearLayout rootView, AppCompatImageView ivLogoOne,
      AppCompatImageView ivLogoTwo, MaterialCardView layoutOtherFileOne,
      MaterialCardView layoutOtherFileTwo, MaterialTextView tvAlbumName,
      MaterialTextView tvNameOne, MaterialTextView tvNameTwo, MaterialTextView tvSizeOne,
      MaterialTextView tvSizeTwo) {
    this.rootView = rootView;
    this.ivLogoOne = ivLogoOne;
    this.ivLogoTwo = ivLogoTwo;
    this.layoutOtherFileOne = layoutOtherFileOne;
    this.layoutOtherFileTwo = layoutOtherFileTwo;
    this.tvAlbumName = tvAlbumName;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
    this.tvSizeOne = tvSizeOne;
    this.tvSizeTwo = tvSizeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attach false returns the inflated root itself, which is what the LinearLayout
    // cast in bind expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_album_other, parent, false);
    if (attachToRoot) {
      // Attaching is done separately, so the binding is built from the same root whether or not it
      // joins parent; parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumOtherBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Nine lookups run in declaration order; each null breaks out of this block with id left on
    // the view that failed.
    missingId: {
      id = R.id.iv_logo_one;
      AppCompatImageView ivLogoOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoOne == null) {
        break missingId;
      }

      id = R.id.iv_logo_two;
      AppCompatImageView ivLogoTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTwo == null) {
        break missingId;
      }

      id = R.id.layout_other_file_one;
      // The two card views differ only by ID; swapping those IDs in the layout would swap which
      // field each one lands in, with no error.
      MaterialCardView layoutOtherFileOne = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherFileOne == null) {
        break missingId;
      }

      id = R.id.layout_other_file_two;
      MaterialCardView layoutOtherFileTwo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherFileTwo == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      MaterialTextView tvAlbumName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_name_one;
      MaterialTextView tvNameOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameOne == null) {
        break missingId;
      }

      id = R.id.tv_name_two;
      MaterialTextView tvNameTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_size_one;
      MaterialTextView tvSizeOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeOne == null) {
        break missingId;
      }

      id = R.id.tv_size_two;
      MaterialTextView tvSizeTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; because several share a type, a
      // misordered argument would still compile and bind the wrong view.
      return new AlbumOtherBinding((LinearLayout) rootView, ivLogoOne, ivLogoTwo, layoutOtherFileOne,
          layoutOtherFileTwo, tvAlbumName, tvNameOne, tvNameTwo, tvSizeOne, tvSizeTwo);
    }
    // For example, if the first eight lookups succeed and tv_size_two is missing, id still holds
    // that ID and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
