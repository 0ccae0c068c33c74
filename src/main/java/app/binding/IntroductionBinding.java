/*
 * Wraps the intro screen layout, rooted in a ConstraintLayout, with final fields for its pager,
 * dot indicator, navigation texts, back image and native banner container. Either inflate overload
 * creates the view tree and hands it to bind, or a caller binds an already inflated root directly.
 * bind resolves seven children by id in a fixed order. Only when all are present does it call the
 * private constructor; otherwise it reports the first missing id by name through a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import melbenex.app.recoveryfilez.customviews.shiftindicator.DotsIndicator;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

/**
 * A view binding class for the layout resource R.layout.activity_introduction.
 */
public final class IntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final BannerNativeContainerLayout bannerNativeContainer;

  @NonNull
  public final RelativeLayout indicatorLayout;

  @NonNull
  public final AppCompatTextView nextText;

  @NonNull
  public final AppCompatTextView skipText;

  @NonNull
  public final ViewPager2 viewPager;

  private IntroductionBinding(@NonNull ConstraintLayout root, @NonNull DotsIndicator dotsIndicator,
      @NonNull AppCompatImageView backImage,
      @NonNull BannerNativeContainerLayout bannerNativeContainer,
      @NonNull RelativeLayout indicatorLayout, @NonNull AppCompatTextView nextText,
      @NonNull AppCompatTextView skipText, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.dotsIndicator = dotsIndicator;
    this.backImage = backImage;
    this.bannerNativeContainer = bannerNativeContainer;
    this.indicatorLayout = indicatorLayout;
    this.nextText = nextText;
    this.skipText = skipText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, which bind
    // needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned view the layout root; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are absent. If both tv_next and
    // view_pager are missing, tv_next is named, because its check runs first and the break stops
    // the rest.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.layout_banner_native;
      BannerNativeContainerLayout bannerNativeContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeContainer == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new IntroductionBinding((ConstraintLayout) rootView, dotsIndicator, backImage,
          bannerNativeContainer, indicatorLayout, nextText, skipText, viewPager);
    }
    // If the id were unknown to rootView's resources, getResourceName would throw
    // Resources.NotFoundException instead of returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
