/*
 * Wraps a language item layout whose root is itself a MaterialTextView, so there are no children
 * to look up and bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import androidx.viewbinding.ViewBinding;

public final class SupportedLanguageItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private SupportedLanguageItemBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportedLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_supported_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportedLanguageItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check makes a null root fail here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialTextView.
    return new SupportedLanguageItemBinding((MaterialTextView) rootView);
  }
}
