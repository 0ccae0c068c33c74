/*
 * Holds typed references to the views of a completion screen whose root is a LinearLayoutCompat,
 * so callers reach each child without their own id lookups. Callers inflate the layout elsewhere
 * and hand its root to bind. bind finds seven required children by id in a fixed order and only
 * then builds the object through the private constructor. The first child it can't find ends the
 * search and throws a NullPointerException naming that id, so an instance exists only when every
 * field is non-null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

public final class CompleteBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the passed view to LinearLayoutCompat, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView completeImage;

  @NonNull
  public final BannerNativeContainerLayout bannerNativeContainer;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final LinearLayoutCompat numberItemLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final AppCompatTextView okText;

  private CompleteBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView completeImage,
      @NonNull BannerNativeContainerLayout bannerNativeContainer,
      @NonNull LinearLayoutCompat infoLayout, @NonNull LinearLayoutCompat numberItemLayout,
      @NonNull NestedScrollView scrollView, @NonNull MaterialTextView messageText,
      @NonNull AppCompatTextView okText) {
    this.root = root;
    this.completeImage = completeImage;
    this.bannerNativeContainer = bannerNativeContainer;
    this.infoLayout = infoLayout;
    this.numberItemLayout = numberItemLayout;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static CompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the error path with id
    // still holding the lookup that failed. Control can't fall off the end of the block because it
    // ends in a return.
    missingId: {
      id = R.id.img_ic_complete;
      AppCompatImageView completeImage = ViewBindings.findChildViewById(rootView, id);
      if (completeImage == null) {
        break missingId;
      }

      id = R.id.layout_banner_native;
      BannerNativeContainerLayout bannerNativeContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (bannerNativeContainer == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_number_item;
      LinearLayoutCompat numberItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberItemLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires rootView itself to be
      // a LinearLayoutCompat.
      return new CompleteBinding((LinearLayoutCompat) rootView, completeImage,
          bannerNativeContainer, infoLayout, numberItemLayout, scrollView, messageText, okText);
    }
    // Turns the numeric id into its full package:type/name resource name. For example, if only
    // tv_ok is absent, the six earlier lookups succeed, id stays R.id.tv_ok, and the message ends
    // with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
