/*
 * Binds the tap-to-exit layout, a LinearLayoutCompat with a banner container and a text view, to
 * typed fields. bind looks up both children by ID in that order and builds the binding only when
 * both exist; otherwise it throws naming the first one not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

public final class TapToExitBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final BannerNativeContainerLayout layoutBannerNative;

  public final AppCompatTextView tvTapToExit;

  private TapToExitBinding(LinearLayoutCompat rootView,
      BannerNativeContainerLayout layoutBannerNative, AppCompatTextView tvTapToExit) {
    this.rootView = rootView;
    this.layoutBannerNative = layoutBannerNative;
    this.tvTapToExit = tvTapToExit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TapToExitBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // If the banner container is missing, the text view is never looked up and the message names
    // the container's ID.
    missingId: {
      id = R.id.layout_banner_native;
      BannerNativeContainerLayout layoutBannerNative = (BannerNativeContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerNative == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_exit;
      AppCompatTextView tvTapToExit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTapToExit == null) {
        break missingId;
      }

      // Casting the root expects a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new TapToExitBinding((LinearLayoutCompat) rootView, layoutBannerNative, tvTapToExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
