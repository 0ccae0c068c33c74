/*
 * Binds the deleted-file recovery layout, rooted in a ConstraintLayout, exposing its recover
 * button and container, file RecyclerView, empty-state views and select-all text. Only bind is
 * offered, so the caller inflates the layout and passes its root. bind checks seven ids one after
 * another and constructs the instance only after every lookup succeeds. The first failure stops
 * the search and throws a NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class RecoverFileDeletedBinding implements ViewBinding {
  /**
   * Top-level view; emptyFileLayout shares its ConstraintLayout type but is a separate child found
   * by id.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView recoverButton;

  @NonNull
  public final AppCompatImageView itemNotFoundImage;

  @NonNull
  public final FrameLayout recoverLayout;

  @NonNull
  public final ConstraintLayout emptyFileLayout;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final MaterialTextView emptyFileText;

  @NonNull
  public final MaterialTextView selectAllText;

  private RecoverFileDeletedBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView recoverButton, @NonNull AppCompatImageView itemNotFoundImage,
      @NonNull FrameLayout recoverLayout, @NonNull ConstraintLayout emptyFileLayout,
      @NonNull RecyclerView fileList, @NonNull MaterialTextView emptyFileText,
      @NonNull MaterialTextView selectAllText) {
    this.root = root;
    this.recoverButton = recoverButton;
    this.itemNotFoundImage = itemNotFoundImage;
    this.recoverLayout = recoverLayout;
    this.emptyFileLayout = emptyFileLayout;
    this.fileList = fileList;
    this.emptyFileText = emptyFileText;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecoverFileDeletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits the labeled block before the return, so control reaches the throw below
    // with id set to the failing lookup. For example, a missing rv_file leaves id equal to
    // R.id.rv_file after four successful lookups.
    missingId: {
      id = R.id.btn_recover_file_deleted;
      MaterialTextView recoverButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverButton == null) {
        break missingId;
      }

      id = R.id.img_item_not_found;
      AppCompatImageView itemNotFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (itemNotFoundImage == null) {
        break missingId;
      }

      id = R.id.layout_recover_file_deleted;
      FrameLayout recoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoverLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty_file;
      ConstraintLayout emptyFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFileLayout == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.tv_empty_file;
      MaterialTextView emptyFileText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFileText == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      MaterialTextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new RecoverFileDeletedBinding((ConstraintLayout) rootView, recoverButton,
          itemNotFoundImage, recoverLayout, emptyFileLayout, fileList, emptyFileText,
          selectAllText);
    }
    // Converts the failing id to its package:type/name form so the exception message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
