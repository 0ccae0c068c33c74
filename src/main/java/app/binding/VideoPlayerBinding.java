/*
 * Binds the video player screen to typed fields: a ConstraintLayout with two banner containers, a
 * frame for the video, a toolbar, a text view and a Media3 PlayerView. Callers pass an inflated
 * root to bind, which resolves the six children by ID in order and builds the binding only when
 * all exist. The first one missing ends binding with an exception naming its ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import melbenex.app.recoveryfilez.customviews.ToolbarLayout;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

public final class VideoPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BannerNativeContainerLayout layoutBannerNative;

  /**
   * Same class as layoutBannerNative; only the ID used in bind tells the two apart.
   */
  public final BannerNativeContainerLayout layoutBannerNativeBottom;

  public final FrameLayout layoutVideo;

  public final ToolbarLayout toolbarLayout;

  public final MaterialTextView tvRestore;

  public final PlayerView videoPlayView;

  private VideoPlayerBinding(ConstraintLayout rootView,
      BannerNativeContainerLayout layoutBannerNative,
      BannerNativeContainerLayout layoutBannerNativeBottom, FrameLayout layoutVideo,
      ToolbarLayout toolbarLayout, MaterialTextView tvRestore, PlayerView videoPlayView) {
    this.rootView = rootView;
    this.layoutBannerNative = layoutBannerNative;
    this.layoutBannerNativeBottom = layoutBannerNativeBottom;
    this.layoutVideo = layoutVideo;
    this.toolbarLayout = toolbarLayout;
    this.tvRestore = tvRestore;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Both banner containers are required, so a layout lacking either one fails here with that
      // container's ID.
      id = R.id.layout_banner_native;
      BannerNativeContainerLayout layoutBannerNative = (BannerNativeContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerNative == null) {
        break missingId;
      }

      id = R.id.layout_banner_native_bottom;
      BannerNativeContainerLayout layoutBannerNativeBottom = (BannerNativeContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerNativeBottom == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      FrameLayout layoutVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ToolbarLayout toolbarLayout = (ToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      MaterialTextView tvRestore = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      // The PlayerView is looked up last, so its absence is reported only after the five views
      // before it are found.
      PlayerView videoPlayView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The two banner arguments share a type; swapping them would still compile but bind each
      // field to the other container.
      return new VideoPlayerBinding((ConstraintLayout) rootView, layoutBannerNative,
          layoutBannerNativeBottom, layoutVideo, toolbarLayout, tvRestore, videoPlayView);
    }
    // Example: if layoutVideo is missing, id holds R.id.layoutVideo after the two banner lookups
    // pass, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
