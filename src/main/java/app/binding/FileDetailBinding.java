/*
 * Gives typed access to a ConstraintLayout that holds a close image and five text views. There is
 * no inflate method, so callers inflate or obtain the tree themselves and pass its root to bind.
 * bind checks each required child in turn and builds the binding only once all six are found;
 * otherwise it throws naming the first missing ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class FileDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivClose;

  public final MaterialTextView tvCreateDate;

  public final MaterialTextView tvName;

  public final MaterialTextView tvPath;

  public final MaterialTextView tvSize;

  public final MaterialTextView tvTitle;

  private FileDetailBinding(ConstraintLayout rootView, AppCompatImageView ivClose,
      MaterialTextView tvCreateDate, MaterialTextView tvName, MaterialTextView tvPath,
      MaterialTextView tvSize, MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCreateDate = tvCreateDate;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Lookups stop at the first missing view, so later IDs are not checked and only one is
    // reported per failure.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      MaterialTextView tvCreateDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_path;
      MaterialTextView tvPath = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_size;
      MaterialTextView tvSize = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; a root of another type throws
      // ClassCastException even when every child was found.
      return new FileDetailBinding((ConstraintLayout) rootView, ivClose, tvCreateDate, tvName,
          tvPath, tvSize, tvTitle);
    }
    // Example: if tv_path is absent, the three earlier lookups pass, id is left on tv_path, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
