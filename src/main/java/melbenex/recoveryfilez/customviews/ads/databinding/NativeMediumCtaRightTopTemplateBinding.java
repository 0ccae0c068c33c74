/*
 * Binds the native_medium_cta_right_top_template layout to typed fields: the NativeAdView root
 * plus seven child views, including a MediaView. A caller gets an instance from inflate, which
 * creates the tree in a parent and passes its root on, or from bind on a root it already holds.
 * bind checks each child in turn and throws when one is missing, so no instance lacks a view.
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
 * A view binding class for the layout resource R.layout.native_medium_cta_right_top_template, whose root is the NativeAdView.
 */
public final class NativeMediumCtaRightTopTemplateBinding implements ViewBinding {
  /**
   * The root itself; bind casts rootView to this type instead of searching for it.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Children are final, set once by the private constructor, and refer to views of the one tree
   * bind was given.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout bgContainer;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Button callToAction;

  private NativeMediumCtaRightTopTemplateBinding(@NonNull NativeAdView nativeAdView, @NonNull CardView cardView, @NonNull LinearLayout bgContainer, @NonNull MediaView mediaView, @NonNull ImageView iconView, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull Button callToAction) {
    this.nativeAdView = nativeAdView;
    this.cardView = cardView;
    this.bgContainer = bgContainer;
    this.mediaView = mediaView;
    this.iconView = iconView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.callToAction = callToAction;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return nativeAdView;
  }

  /** Inflates the template and adds it to [parent] (the template view). */
  @NonNull
  public static NativeMediumCtaRightTopTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With attachToRoot false the inflater returns the template root rather than parent, and
    // builds the root's layout params from parent's type.
    View root = inflater.inflate(R.layout.native_medium_cta_right_top_template, parent, false);
    // The tree joins parent here, before bind, so a bind that throws still leaves it attached.
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static NativeMediumCtaRightTopTemplateBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the throw after the labeled block can name which view was
    // absent.
    int id;
    // Each failed lookup breaks out of this block straight to the throw; falling through to the
    // return needs all seven views.
    missingId: {
      // The search covers the root's children and deeper descendants, never the root itself, and
      // yields null for an id not in the tree.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.bg_container;
      LinearLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.call_to_action;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException after all children were found.
      return new NativeMediumCtaRightTopTemplateBinding((NativeAdView) rootView, cardView, bgContainer, mediaView, iconView, primaryText, secondaryText, callToAction);
    }
    // Converts the numeric id to its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
