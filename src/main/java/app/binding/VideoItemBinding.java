/*
 * Wraps a video item layout rooted in a RectangleCardView and exposes checkBox, playIcon,
 * thumbnail and durationText. inflate creates the view and passes it to bind. bind resolves the
 * four children in order and throws on the first missing one. AlbumDetailVideoItemBinding uses the
 * same ids and order with a different layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.RectangleCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final RectangleCardView rootView;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final MaterialTextView durationText;

  /**
   * Private, so the four children always come from a successful bind.
   */
  private VideoItemBinding(@NonNull RectangleCardView rootView, @NonNull AppCompatImageView checkBox,
      @NonNull AppCompatImageView playIcon, @NonNull AppCompatImageView thumbnail,
      @NonNull MaterialTextView durationText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public RectangleCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the check below attaches the view, if at all.
    View root = inflater.inflate(R.layout.item_recovery_video, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // If only tv_duration is absent, the three earlier lookups succeed and the exception names
    // tv_duration.
    missingId: {
      id = R.id.img_cb_video;
      AppCompatImageView checkBox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView thumbnail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView durationText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RectangleCardView.
      return new VideoItemBinding((RectangleCardView) rootView, checkBox, playIcon, thumbnail,
          durationText);
    }
    // The full resource name, such as package:id/iv_play, identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
