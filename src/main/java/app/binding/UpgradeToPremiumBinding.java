/*
 * Binds the upgrade-to-premium layout, a LinearLayoutCompat with a close image and four text
 * views. The one-argument inflate delegates to the three-argument form with no parent, which
 * inflates the layout resource, optionally attaches it and passes the root to bind. bind finds
 * each child by ID and returns the binding, or throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class UpgradeToPremiumBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView imgClose;

  public final AppCompatTextView tvBuyPremium;

  public final AppCompatTextView tvGetFreeTrialLabel;

  public final AppCompatTextView tvPrivacyPolicy;

  public final AppCompatTextView tvTermOfUse;

  private UpgradeToPremiumBinding(LinearLayoutCompat rootView, AppCompatImageView imgClose,
      AppCompatTextView tvBuyPremium, AppCompatTextView tvGetFreeTrialLabel,
      AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvTermOfUse) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvBuyPremium = tvBuyPremium;
    this.tvGetFreeTrialLabel = tvGetFreeTrialLabel;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermOfUse = tvTermOfUse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeToPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // own layout params from the XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeToPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach is always false here, so the inflater returns the layout root, which bind then casts
    // to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_upgrade_to_premium, parent, false);
    if (attachToRoot) {
      // Reached only when attachToRoot is true, which needs a non-null parent; the one-argument
      // inflate never takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeToPremiumBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Five lookups run in order; a null breaks out with id on the missing view.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_buy_premium;
      AppCompatTextView tvBuyPremium = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPremium == null) {
        break missingId;
      }

      id = R.id.tv_get_free_trial_label;
      AppCompatTextView tvGetFreeTrialLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetFreeTrialLabel == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_term_of_use;
      AppCompatTextView tvTermOfUse = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfUse == null) {
        break missingId;
      }

      // The four text views share a type, so the argument order must match the constructor for
      // each to land in the right field.
      return new UpgradeToPremiumBinding((LinearLayoutCompat) rootView, imgClose, tvBuyPremium,
          tvGetFreeTrialLabel, tvPrivacyPolicy, tvTermOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
