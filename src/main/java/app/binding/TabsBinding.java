/*
 * Gives typed access to a tabbed screen rooted in a LinearLayoutCompat. It holds a toolbar, a
 * TabLayout, a ViewPager2, a native banner container, and a do-not-uninstall notice made of an
 * image, a layout and a text. Callers inflate the layout themselves and pass the root to bind.
 * bind looks up the seven children in a fixed order and constructs the binding only when every one
 * is present; otherwise it throws a NullPointerException with the first missing id's name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import melbenex.app.recoveryfilez.customviews.ToolbarLayout;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

public final class TabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView doNotUninstallImage;

  @NonNull
  public final BannerNativeContainerLayout bannerNativeContainer;

  @NonNull
  public final LinearLayoutCompat notUninstallLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView notUninstallText;

  /**
   * Looked up under the view_pager2 id, whereas IntroductionBinding fills its field of the same
   * name from view_pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private TabsBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView doNotUninstallImage,
      @NonNull BannerNativeContainerLayout bannerNativeContainer,
      @NonNull LinearLayoutCompat notUninstallLayout, @NonNull TabLayout tabLayout,
      @NonNull ToolbarLayout toolbarLayout, @NonNull AppCompatTextView notUninstallText,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.doNotUninstallImage = doNotUninstallImage;
    this.bannerNativeContainer = bannerNativeContainer;
    this.notUninstallLayout = notUninstallLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.notUninstallText = notUninstallText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check jumps out of the block, past the constructor call. With tab_layout
    // missing, three lookups succeed and id is left at R.id.tab_layout for the error message.
    missingId: {
      id = R.id.img_do_not_uninstall;
      AppCompatImageView doNotUninstallImage = ViewBindings.findChildViewById(rootView, id);
      if (doNotUninstallImage == null) {
        break missingId;
      }

      id = R.id.layout_banner_native;
      BannerNativeContainerLayout bannerNativeContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeContainer == null) {
        break missingId;
      }

      id = R.id.layout_not_uninstall;
      LinearLayoutCompat notUninstallLayout = ViewBindings.findChildViewById(rootView, id);
      if (notUninstallLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_not_uninstall;
      AppCompatTextView notUninstallText = ViewBindings.findChildViewById(rootView, id);
      if (notUninstallText == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat for this cast to succeed.
      return new TabsBinding((LinearLayoutCompat) rootView, doNotUninstallImage,
          bannerNativeContainer, notUninstallLayout, tabLayout, toolbarLayout, notUninstallText,
          viewPager);
    }
    // getResourceName gives the package:type/name string; an id unknown to these resources would
    // raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
