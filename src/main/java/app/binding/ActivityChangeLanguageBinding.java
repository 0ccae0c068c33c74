/*
 * Holds the root and eight child views of the language screen's layout. Both inflate methods end
 * in bind, which looks up each view by id and builds the binding only when all of them are found;
 * otherwise it reports the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

/** View binding of activity_change_language (the language screen). */
public final class ActivityChangeLanguageBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot, the ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat root;
  @NonNull
  public final AppCompatImageView ivDone;
  @NonNull
  public final AppCompatImageView ivLeft;
  @NonNull
  public final BannerNativeContainerLayout layoutBannerNative;
  @NonNull
  public final LinearLayoutCompat layoutDone;
  @NonNull
  public final LinearLayoutCompat layoutToolbar;
  @NonNull
  public final RecyclerView rvLanguages;
  @NonNull
  public final MaterialTextView tvDone;
  @NonNull
  public final MaterialTextView tvTitle;

  private ActivityChangeLanguageBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView ivDone, @NonNull AppCompatImageView ivLeft,
      @NonNull BannerNativeContainerLayout layoutBannerNative, @NonNull LinearLayoutCompat layoutDone,
      @NonNull LinearLayoutCompat layoutToolbar, @NonNull RecyclerView rvLanguages,
      @NonNull MaterialTextView tvDone, @NonNull MaterialTextView tvTitle) {
    this.root = root;
    this.ivDone = ivDone;
    this.ivLeft = ivLeft;
    this.layoutBannerNative = layoutBannerNative;
    this.layoutDone = layoutDone;
    this.layoutToolbar = layoutToolbar;
    this.rvLanguages = rvLanguages;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, then added by hand when asked. The parent
    // still supplies layout params, and the root is attached at most once.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the missing view.
    int id;
    // Any null lookup breaks out of this labeled block to the error below. Lookups run in field
    // order, so the first missing view is the one reported.
    missingId: {
      id = R.id.iv_done;
      // findChildViewById searches the views below rootView, not rootView itself.
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }
      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }
      id = R.id.layout_banner_native;
      BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerNative == null) {
        break missingId;
      }
      id = R.id.layout_done;
      LinearLayoutCompat layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }
      id = R.id.layout_toolbar;
      LinearLayoutCompat layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      id = R.id.rv_languages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }
      id = R.id.tv_done;
      MaterialTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }
      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // rootView is cast to LinearLayoutCompat, so a root of any other type makes bind throw
      // ClassCastException.
      return new ActivityChangeLanguageBinding((LinearLayoutCompat) rootView, ivDone, ivLeft,
          layoutBannerNative, layoutDone, layoutToolbar, rvLanguages, tvDone, tvTitle);
    }
    // getResourceName gives the package:type/name form for the message, for example
    // pkg:id/tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
