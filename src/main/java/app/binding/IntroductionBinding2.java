/*
 * Wraps an inflated introduction page layout rooted in a LinearLayoutCompat, finding its image and
 * title below the root; bind throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

public final class IntroductionBinding2 implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Bound from the iv_introduction id, not an img_ id as the field name suggests, so searching
     * for the id by the field name will miss it.
     */
    public final AppCompatImageView imgIntroduction;

    public final AppCompatTextView tvIntroductionTitle;

    private IntroductionBinding2(LinearLayoutCompat rootView, AppCompatImageView imgIntroduction,
            AppCompatTextView tvIntroductionTitle) {
        this.rootView = rootView;
        this.imgIntroduction = imgIntroduction;
        this.tvIntroductionTitle = tvIntroductionTitle;
    }


    public static IntroductionBinding2 bind(View rootView) {
        int id = R.id.iv_introduction;
        AppCompatImageView imgIntroduction = ViewBindings.findChildViewById(rootView, id);
        if (imgIntroduction != null) {
            id = R.id.tv_introduction_title;
            AppCompatTextView tvIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroductionTitle != null) {
                // Reached only when both lookups succeed; the cast requires the root to be a
                // LinearLayoutCompat, else ClassCastException.
                return new IntroductionBinding2((LinearLayoutCompat) rootView, imgIntroduction,
                        tvIntroductionTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
