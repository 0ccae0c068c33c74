/*
 * Exposes the native_small_cta_top_template layout as typed fields: the NativeAdView root and six
 * children, without a MediaView. inflate builds the tree inside a parent and then binds it, or
 * bind wraps a root inflated elsewhere. Any missing child makes bind throw, so a returned binding
 * holds all seven views.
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
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

/**
 * A view binding class for the layout resource R.layout.native_small_cta_top_template, whose root is the NativeAdView.
 */
public final class NativeSmallCtaTopTemplateBinding implements ViewBinding {
  /**
   * Comes from casting the root given to bind, not from an id lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Children are final and set once by the private constructor, which only bind reaches.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button callToAction;

  private NativeSmallCtaTopTemplateBinding(@NonNull NativeAdView nativeAdView, @NonNull CardView cardView, @NonNull LinearLayout adContainer, @NonNull ImageView icon, @NonNull TextView headline, @NonNull TextView body, @NonNull Button callToAction) {
    this.nativeAdView = nativeAdView;
    this.cardView = cardView;
    this.adContainer = adContainer;
    this.icon = icon;
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return nativeAdView;
  }

  /** Inflates the template and adds it to [parent] (the template view). */
  @NonNull
  public static NativeSmallCtaTopTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // attachToRoot false yields the template root rather than parent, so bind has the view to
    // cast; layout params still follow parent.
    View root = inflater.inflate(R.layout.native_small_cta_top_template, parent, false);
    // Placed in parent before binding, so the view stays attached even if bind throws.
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static NativeSmallCtaTopTemplateBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw can report which id was not found.
    int id;
    // Breaking from this label skips the return and goes to the throw; all six lookups must
    // succeed.
    missingId: {
      // Only descendants of rootView are searched; with card_view present but ad_container absent,
      // the break leaves id at R.id.ad_container.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.call_to_action;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is some other view type.
      return new NativeSmallCtaTopTemplateBinding((NativeAdView) rootView, cardView, adContainer, icon, headline, body, callToAction);
    }
    // Converts the int id to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
