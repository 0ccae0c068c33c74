/*
 * Binds the splash layout, rooted in a ConstraintLayout, exposing two images, two progress views
 * and the app name text. The inflate overloads create the view tree from the splash layout and
 * pass it to bind. bind finds the five children in order and returns a populated instance, or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

/**
 * A view binding class for the layout resource R.layout.activity_splash.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * Material's LinearProgressIndicator, distinct from the framework ProgressBar held in
   * loadingBar; bind requires both to be present.
   */
  @NonNull
  public final LinearProgressIndicator linearProgressBar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final MaterialTextView appNameText;

  private SplashBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView bottomImage,
      @NonNull AppCompatImageView logoImage,
      @NonNull LinearProgressIndicator linearProgressBar, @NonNull ProgressBar loadingBar,
      @NonNull MaterialTextView appNameText) {
    this.root = root;
    this.bottomImage = bottomImage;
    this.logoImage = logoImage;
    this.linearProgressBar = linearProgressBar;
    this.loadingBar = loadingBar;
    this.appNameText = appNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps only the layout params the layout itself defines and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, which the
    // ConstraintLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Callers passing true for attachToParent must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The five checks run in this order, so if iv_logo and tv_app_name are both absent, iv_logo is
    // the one reported.
    missingId: {
      id = R.id.img_bottom;
      AppCompatImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.linear_progress_bar;
      LinearProgressIndicator linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      MaterialTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      return new SplashBinding((ConstraintLayout) rootView, bottomImage, logoImage,
          linearProgressBar, loadingBar, appNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
