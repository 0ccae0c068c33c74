/*
 * Gives typed access to the four required children of the grant-permission guideline layout,
 * rooted in a RelativeLayout. inflate builds the view tree and passes its root to bind. bind looks
 * up each child by id in declaration order, and either returns a fully populated instance or
 * throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

/**
 * A view binding class for the layout resource R.layout.activity_guideline_grant_permission.
 */
public final class GuidelineGrantPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialTextView btn;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final SwitchCompat statusOverlay;

  @NonNull
  public final MaterialTextView title;

  private GuidelineGrantPermissionBinding(@NonNull RelativeLayout root,
      @NonNull MaterialTextView btn, @NonNull LinearLayoutCompat content,
      @NonNull SwitchCompat statusOverlay, @NonNull MaterialTextView title) {
    this.root = root;
    this.btn = btn;
    this.content = content;
    this.statusOverlay = statusOverlay;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidelineGrantPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineGrantPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // the cast in bind depends on; the parent, when given, only supplies layout params. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_guideline_grant_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineGrantPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // This id comes from the Material Components R class rather than the app's R, so the
      // layout's content view must carry that id.
      id = com.google.android.material.R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.switch_status_overlay;
      SwitchCompat statusOverlay = ViewBindings.findChildViewById(rootView, id);
      if (statusOverlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new GuidelineGrantPermissionBinding((RelativeLayout) rootView, btn, content,
          statusOverlay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
