/*
 * Wraps an inflated native_medium_cta_top_template tree in typed references: the NativeAdView root
 * and seven children, a MediaView among them. inflate creates the tree under a parent and hands
 * its root to bind; bind can also be called directly on a root inflated elsewhere. Lookups in bind
 * stop at the first absent child and throw, so a returned binding always carries every view.
 */
package melbenex.recoveryfilez.customviews.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

/**
 * A view binding class for the layout resource R.layout.native_medium_cta_top_template, whose root is the NativeAdView.
 */
public final class NativeMediumCtaTopTemplateBinding implements ViewBinding {
  /**
   * Obtained by casting the root passed to bind, not by an id lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Every child reference is final and fixed by the private constructor, which only bind calls
   * after all lookups succeed.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout viewBackground;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final Button btnCallToAction;

  private NativeMediumCtaTopTemplateBinding(@NonNull NativeAdView nativeAdView, @NonNull CardView cardView, @NonNull LinearLayout viewBackground, @NonNull MediaView mediaView, @NonNull ImageView imgIcon, @NonNull TextView tvHeadline, @NonNull TextView tvBody, @NonNull Button btnCallToAction) {
    this.nativeAdView = nativeAdView;
    this.cardView = cardView;
    this.viewBackground = viewBackground;
    this.mediaView = mediaView;
    this.imgIcon = imgIcon;
    this.tvHeadline = tvHeadline;
    this.tvBody = tvBody;
    this.btnCallToAction = btnCallToAction;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return nativeAdView;
  }

  /** Inflates the template and adds it to [parent] (the template view). */
  @NonNull
  public static NativeMediumCtaTopTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing false for attachToRoot makes the result the template root, not parent, which is what
    // bind must cast; parent's type still shapes the layout params.
    View root = inflater.inflate(R.layout.native_medium_cta_top_template, parent, false);
    // Without this call the template would be built but never placed in parent; it happens before
    // bind, so a failed bind leaves it placed.
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static NativeMediumCtaTopTemplateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both img_icon and tv_body
      // are absent, only img_icon is reported.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.view_background;
      LinearLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.btn_call_to_action;
      Button btnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToAction == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is some other view type, even with all children
      // present.
      return new NativeMediumCtaTopTemplateBinding((NativeAdView) rootView, cardView, viewBackground, mediaView, imgIcon, tvHeadline, tvBody, btnCallToAction);
    }
    // The resource name gives a readable id for the error text in place of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
