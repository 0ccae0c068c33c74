/*
 * Wraps a list item layout rooted in a MaterialCardView and exposes a checkBox image, a logo
 * image, and name and size texts. inflate creates the view without attaching it, optionally adds
 * it to parent, then passes it to bind. bind resolves all four children and throws on the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherFileItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView sizeText;

  /**
   * Private so each instance carries four children already verified by bind.
   */
  private OtherFileItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView checkBox, @NonNull AppCompatImageView logo,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView sizeText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.logo = logo;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the inflater does not attach the view.
    View root = inflater.inflate(R.layout.item_recovery_other_file, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it. The item
    // is then appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherFileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order is img_cb_other, iv_logo, tv_name, tv_size. The first null stops the block with
    // id still set to that view's id.
    missingId: {
      id = R.id.img_cb_other;
      AppCompatImageView checkBox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      MaterialTextView sizeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new OtherFileItemBinding((MaterialCardView) rootView, checkBox, logo, nameText,
          sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
