/*
 * Binds a layout whose sole view is a FragmentContainerView, so the root and the only public field
 * are the same object. inflate builds the view and bind wraps it, with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

/**
 * A view binding class for the layout resource R.layout.activity_uninstall.
 */
public final class UninstallBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private UninstallBinding(@NonNull FragmentContainerView root,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static UninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UninstallBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so no search is done; a root of another type throws
    // ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new UninstallBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
