/*
 * Binds the views of the small native ad template to typed fields. inflate builds the layout, adds
 * it to the given parent and passes the new root to bind. bind finds each required child by id,
 * one at a time. When all are present, it returns a binding whose root is the layout root cast to
 * NativeAdView. Otherwise it throws, naming the first id it could not find.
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
 * A view binding class for the layout resource R.layout.native_small_template, whose root is the NativeAdView.
 */
public final class NativeSmallTemplateBinding implements ViewBinding {
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button callToAction;

  private NativeSmallTemplateBinding(@NonNull NativeAdView nativeAdView, @NonNull CardView card, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView headline, @NonNull TextView body, @NonNull Button callToAction) {
    this.nativeAdView = nativeAdView;
    this.card = card;
    this.container = container;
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
  public static NativeSmallTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The view is inflated unattached and then added by hand because with attachToRoot true,
    // inflate returns the parent rather than the new view, and bind would then search and cast the
    // parent.
    View root = inflater.inflate(R.layout.native_small_template, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static NativeSmallTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves the
    // failing view's id for the exception message.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // The layout root must itself be a NativeAdView; any other root fails here with a
      // ClassCastException instead of the missing-view error.
      return new NativeSmallTemplateBinding((NativeAdView) rootView, card, container, icon, headline, body, callToAction);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
