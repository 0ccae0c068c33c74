/*
 * Wraps a video item layout rooted in a RectangleCardView and exposes its four required children
 * as final fields. inflate builds the view and hands it to bind. bind is the one place the
 * children are resolved, so a binding exists only once every child was found. VideoItemBinding
 * looks up the same ids in the same order, for a different layout.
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

public final class AlbumDetailVideoItemBinding implements ViewBinding {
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
   * Private so that instances come only from bind, after each child has been checked.
   */
  private AlbumDetailVideoItemBinding(@NonNull RectangleCardView rootView,
      @NonNull AppCompatImageView checkBox, @NonNull AppCompatImageView playIcon,
      @NonNull AppCompatImageView thumbnail, @NonNull MaterialTextView durationText) {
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
  public static AlbumDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without attaching
    // the view. Attachment happens just below, and only then must parent be non-null.
    View root = inflater.inflate(R.layout.item_recovery_album_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailVideoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets one break skip the constructor call and fall through to the shared
    // exception code after it.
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

      // The cast throws ClassCastException if the root is not a RectangleCardView.
      return new AlbumDetailVideoItemBinding((RectangleCardView) rootView, checkBox, playIcon,
          thumbnail, durationText);
    }
    // getResourceName gives the full name, such as package:id/tv_duration when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
