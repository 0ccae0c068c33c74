/*
 * Turns the album detail header layout into a typed object: inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds each required child by ID, casts it to
 * its widget type and hands them, with the root, to the private constructor. After that, callers
 * reach the image, the container and the two text views through fixed fields without searching the
 * tree again. If a child is absent, binding stops at the first one and throws with that ID's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class AlbumDetailHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView imgCb;

  public final LinearLayoutCompat layoutSelect;

  public final MaterialTextView tvCategoryName;

  public final MaterialTextView tvSelect;

  private AlbumDetailHeaderBinding(FrameLayout rootView, AppCompatImageView imgCb,
      LinearLayoutCompat layoutSelect, MaterialTextView tvCategoryName, MaterialTextView tvSelect) {
    this.rootView = rootView;
    this.imgCb = imgCb;
    this.layoutSelect = layoutSelect;
    this.tvCategoryName = tvCategoryName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflated with attach false, so the result is the layout's own root rather than the
    // parent; passing parent still lets the inflater apply layout params sized for it.
    View root = inflater.inflate(R.layout.item_album_detail_header, parent, false);
    if (attachToRoot) {
      // A true attachToRoot needs a non-null parent here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // The first null lookup breaks out with id naming that view; reaching the return means all
    // four were found.
    missingId: {
      id = R.id.img_cb;
      AppCompatImageView imgCb = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCb == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayoutCompat layoutSelect = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      MaterialTextView tvCategoryName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      MaterialTextView tvSelect = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout and throws ClassCastException for any other root type.
      return new AlbumDetailHeaderBinding((FrameLayout) rootView, imgCb, layoutSelect,
          tvCategoryName, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
