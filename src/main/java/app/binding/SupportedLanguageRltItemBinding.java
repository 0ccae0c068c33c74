/*
 * Wraps the item_supported_language_rlt layout, whose root is a MaterialTextView, and exposes only
 * that root. It mirrors SupportedLanguageItemBinding except for the layout resource it inflates.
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

public final class SupportedLanguageRltItemBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private SupportedLanguageRltItemBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportedLanguageRltItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_supported_language_rlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportedLanguageRltItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check makes a null root fail with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the cast throws ClassCastException if the root is another type.
    return new SupportedLanguageRltItemBinding((MaterialTextView) rootView);
  }
}
