/*
 * Collects typed references to the settings screen, rooted in a FrameLayout. It covers a native
 * banner container, a toolbar, language and premium-upgrade rows, and text entries for consent,
 * subscription, policy, rating, sharing and terms. Only bind is offered; the caller inflates the
 * layout and passes its root. bind looks up fourteen children in a fixed order and builds the
 * object through the private constructor only once all of them are found. The first absent child
 * ends the lookups and surfaces as a NullPointerException naming its resource id, so every public
 * field of a returned instance is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import melbenex.app.recoveryfilez.customviews.ToolbarLayout;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

public final class SettingsBinding implements ViewBinding {
  /**
   * Top-level view; bind casts the passed view to FrameLayout, the same type as
   * changeLanguageLayout, which is a different child located by id.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BannerNativeContainerLayout bannerNativeContainer;

  @NonNull
  public final FrameLayout changeLanguageLayout;

  @NonNull
  public final ConstraintLayout upgradePremiumLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialTextView changeLanguageText;

  @NonNull
  public final AppCompatTextView currentLanguageNameText;

  @NonNull
  public final MaterialTextView euConsentText;

  @NonNull
  public final MaterialTextView manageSubscriptionText;

  @NonNull
  public final MaterialTextView policyText;

  @NonNull
  public final MaterialTextView rateAppText;

  @NonNull
  public final MaterialTextView shareAppText;

  @NonNull
  public final MaterialTextView termOfUseText;

  @NonNull
  public final AppCompatTextView upgradeText;

  @NonNull
  public final AppCompatTextView upgradeToPremiumText;

  /**
   * Parameters arrive in the same order bind looks them up, which is alphabetical by resource id.
   * Adding a view means extending this list, the field list and the constructor call in bind
   * together.
   */
  private SettingsBinding(@NonNull FrameLayout root,
      @NonNull BannerNativeContainerLayout bannerNativeContainer,
      @NonNull FrameLayout changeLanguageLayout,
      @NonNull ConstraintLayout upgradePremiumLayout, @NonNull ToolbarLayout toolbarLayout,
      @NonNull MaterialTextView changeLanguageText,
      @NonNull AppCompatTextView currentLanguageNameText,
      @NonNull MaterialTextView euConsentText,
      @NonNull MaterialTextView manageSubscriptionText, @NonNull MaterialTextView policyText,
      @NonNull MaterialTextView rateAppText, @NonNull MaterialTextView shareAppText,
      @NonNull MaterialTextView termOfUseText, @NonNull AppCompatTextView upgradeText,
      @NonNull AppCompatTextView upgradeToPremiumText) {
    this.root = root;
    this.bannerNativeContainer = bannerNativeContainer;
    this.changeLanguageLayout = changeLanguageLayout;
    this.upgradePremiumLayout = upgradePremiumLayout;
    this.toolbarLayout = toolbarLayout;
    this.changeLanguageText = changeLanguageText;
    this.currentLanguageNameText = currentLanguageNameText;
    this.euConsentText = euConsentText;
    this.manageSubscriptionText = manageSubscriptionText;
    this.policyText = policyText;
    this.rateAppText = rateAppText;
    this.shareAppText = shareAppText;
    this.termOfUseText = termOfUseText;
    this.upgradeText = upgradeText;
    this.upgradeToPremiumText = upgradeToPremiumText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With fourteen lookups, a layout missing several views is reported one id at a time, always
    // the earliest in this order; for example, toolbar_layout is reported before tv_policy.
    missingId: {
      id = R.id.layout_banner_native;
      BannerNativeContainerLayout bannerNativeContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeContainer == null) {
        break missingId;
      }

      id = R.id.layout_change_language;
      FrameLayout changeLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageLayout == null) {
        break missingId;
      }

      id = R.id.layout_upgrade_premium;
      ConstraintLayout upgradePremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradePremiumLayout == null) {
        break missingId;
      }

      // The same toolbar_layout id is also looked up by TabsBinding; each binding searches only
      // below the root it is given.
      id = R.id.toolbar_layout;
      ToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_language;
      MaterialTextView changeLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageText == null) {
        break missingId;
      }

      id = R.id.tv_current_language_name;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of an incompatible type in the layout fails with ClassCastException
      // here rather than returning null.
      AppCompatTextView currentLanguageNameText = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguageNameText == null) {
        break missingId;
      }

      id = R.id.tv_eu_consent;
      MaterialTextView euConsentText = ViewBindings.findChildViewById(rootView, id);
      if (euConsentText == null) {
        break missingId;
      }

      id = R.id.tv_manage_subscription;
      MaterialTextView manageSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionText == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      MaterialTextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.tv_rate_app;
      MaterialTextView rateAppText = ViewBindings.findChildViewById(rootView, id);
      if (rateAppText == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      MaterialTextView shareAppText = ViewBindings.findChildViewById(rootView, id);
      if (shareAppText == null) {
        break missingId;
      }

      id = R.id.tv_term_of_use;
      MaterialTextView termOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (termOfUseText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      AppCompatTextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_to_premium;
      AppCompatTextView upgradeToPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremiumText == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; rootView must be a FrameLayout for the cast
      // to succeed.
      return new SettingsBinding((FrameLayout) rootView, bannerNativeContainer,
          changeLanguageLayout, upgradePremiumLayout, toolbarLayout, changeLanguageText,
          currentLanguageNameText, euConsentText, manageSubscriptionText, policyText, rateAppText,
          shareAppText, termOfUseText, upgradeText, upgradeToPremiumText);
    }
    // For a missing tv_eu_consent, six lookups have succeeded, id holds R.id.tv_eu_consent, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
