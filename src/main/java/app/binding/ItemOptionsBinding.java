/*
 * Binds an options sheet layout with a drag view and four option rows, exposing them as typed,
 * non-null fields. Only bind is offered, so the caller inflates the layout and passes its
 * FrameLayout root. bind resolves the five children in order and throws, naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOptionsBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under layout_drag without a cast.
   */
  public final View layoutDrag;

  public final LinearLayoutCompat llDeleteItem;

  public final LinearLayoutCompat llInformation;

  public final LinearLayoutCompat llShareItem;

  public final LinearLayoutCompat llUnselect;

  /**
   * Private; bind is the only caller and passes the root plus five children already checked for
   * null.
   */
  private ItemOptionsBinding(FrameLayout rootView, View layoutDrag,
      LinearLayoutCompat llDeleteItem, LinearLayoutCompat llInformation,
      LinearLayoutCompat llShareItem, LinearLayoutCompat llUnselect) {
    this.rootView = rootView;
    this.layoutDrag = layoutDrag;
    this.llDeleteItem = llDeleteItem;
    this.llInformation = llInformation;
    this.llShareItem = llShareItem;
    this.llUnselect = llUnselect;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemOptionsBinding bind(View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Each step sets id before its lookup, and a break leaves id on the failed one: with
    // ll_share_item absent, the thrown message names ll_share_item even if ll_unselect is also
    // missing.
    missingId: {
      id = R.id.layout_drag;
      View layoutDrag = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrag == null) {
        break missingId;
      }

      id = R.id.ll_delete_item;
      LinearLayoutCompat llDeleteItem = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llDeleteItem == null) {
        break missingId;
      }

      id = R.id.ll_information;
      LinearLayoutCompat llInformation = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = R.id.ll_share_item;
      LinearLayoutCompat llShareItem = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llShareItem == null) {
        break missingId;
      }

      id = R.id.ll_unselect;
      LinearLayoutCompat llUnselect = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llUnselect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemOptionsBinding((FrameLayout) rootView, layoutDrag, llDeleteItem, llInformation,
          llShareItem, llUnselect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
