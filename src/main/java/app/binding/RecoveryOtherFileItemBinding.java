/*
 * Binds a MaterialCardView-rooted item layout, exposing two image views and name and size text
 * views as typed, non-null fields. inflate creates the card detached, optionally adds it to the
 * parent, then calls bind. bind resolves the four children in order and either returns the binding
 * or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecoveryOtherFileItemBinding implements ViewBinding {

  /**
   * Cast to MaterialCardView in bind, so getRoot hands back the card type directly.
   */
  private final MaterialCardView rootView;

  public final AppCompatImageView imgCbOther;

  public final AppCompatImageView ivLogo;

  public final MaterialTextView tvName;

  public final MaterialTextView tvSize;

  private RecoveryOtherFileItemBinding(MaterialCardView rootView,
      AppCompatImageView imgCbOther, AppCompatImageView ivLogo,
      MaterialTextView tvName, MaterialTextView tvSize) {
    this.rootView = rootView;
    this.imgCbOther = imgCbOther;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Attach is always false in the inflater call, so the card, not the parent, comes back;
   * attachToParent true requires a non-null parent for addView.
   */
  public static RecoveryOtherFileItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recovery_album_detail_other_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecoveryOtherFileItemBinding bind(View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // A missing img_cb_other is reported even when later views are also absent, since the first
    // null breaks out with id still set to it.
    missingId: {
      id = R.id.img_cb_other;
      AppCompatImageView imgCbOther = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCbOther == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      MaterialTextView tvSize = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new RecoveryOtherFileItemBinding((MaterialCardView) rootView, imgCbOther, ivLogo,
          tvName, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
