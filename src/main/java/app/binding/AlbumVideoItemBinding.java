/*
 * Binds the album item layout that shows two rectangular video cards, each with a thumbnail and a
 * duration label, plus the album title and content row. inflate creates the detached tree and may
 * attach it before handing the root to bind. bind resolves all eight children in declaration order
 * and returns a binding only when every one is present; otherwise it throws with the missing id's
 * resource name. The fields are final, so a binding always reflects the views found at bind time.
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
import melbenex.recoveryfilez.customviews.RectangleCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumVideoItemBinding implements ViewBinding {

  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView ivVideoOne;

  public final AppCompatImageView ivVideoTwo;

  public final LinearLayoutCompat layoutContent;

  public final RectangleCardView layoutVideoOne;

  public final RectangleCardView layoutVideoTwo;

  public final MaterialTextView tvAlbumName;

  public final MaterialTextView tvDurationOne;

  public final MaterialTextView tvDurationTwo;

  /**
   * Only bind calls this, after confirming all eight views exist.
   */
  private AlbumVideoItemBinding(LinearLayout rootView,
      AppCompatImageView ivVideoOne, AppCompatImageView ivVideoTwo,
      LinearLayoutCompat layoutContent, RectangleCardView layoutVideoOne,
      RectangleCardView layoutVideoTwo, MaterialTextView tvAlbumName,
      MaterialTextView tvDurationOne, MaterialTextView tvDurationTwo) {
    this.rootView = rootView;
    this.ivVideoOne = ivVideoOne;
    this.ivVideoTwo = ivVideoTwo;
    this.layoutContent = layoutContent;
    this.layoutVideoOne = layoutVideoOne;
    this.layoutVideoTwo = layoutVideoTwo;
    this.tvAlbumName = tvAlbumName;
    this.tvDurationOne = tvDurationOne;
    this.tvDurationTwo = tvDurationTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so it returns the new layout; attachment, if asked
   * for, is done by addView, which needs a non-null parent.
   */
  public static AlbumVideoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlbumVideoItemBinding bind(View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // The order of lookups decides which id is reported when several are absent: if both
    // tv_duration_one and tv_duration_two are missing, only tv_duration_one is named, since the
    // first failure breaks out.
    missingId: {
      id = R.id.iv_video_one;
      AppCompatImageView ivVideoOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoOne == null) {
        break missingId;
      }

      id = R.id.iv_video_two;
      AppCompatImageView ivVideoTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTwo == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayoutCompat layoutContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_video_one;
      RectangleCardView layoutVideoOne = (RectangleCardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoOne == null) {
        break missingId;
      }

      id = R.id.layout_video_two;
      RectangleCardView layoutVideoTwo = (RectangleCardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTwo == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      MaterialTextView tvAlbumName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_duration_one;
      MaterialTextView tvDurationOne = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDurationOne == null) {
        break missingId;
      }

      id = R.id.tv_duration_two;
      MaterialTextView tvDurationTwo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTwo == null) {
        break missingId;
      }

      // A child found with an unexpected class has already thrown ClassCastException at its cast
      // above, and a root that is not a LinearLayout throws here.
      return new AlbumVideoItemBinding((LinearLayout) rootView, ivVideoOne, ivVideoTwo,
          layoutContent, layoutVideoOne, layoutVideoTwo, tvAlbumName, tvDurationOne, tvDurationTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
