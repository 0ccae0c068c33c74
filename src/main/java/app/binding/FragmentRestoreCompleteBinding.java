/*
 * Turns an inflated restore-complete layout into final fields, one for each view the screen uses.
 * bind casts the root to LinearLayoutCompat and fetches each child by id through find. The two
 * rating rows are found as plain views and handed to RateDialogBinding2.bind, which binds their
 * inner views. getRoot returns the root that bind was given.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

/**
 * Binds fragment_restore_complete (the restore-complete screen). The two rating rows are
 * LinearLayoutCompat blocks holding the ids RateDialogBinding2 looks up.
 */
public final class FragmentRestoreCompleteBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat layoutContent;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgHome;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvContinue;
    public final AppCompatTextView tvView;
    /**
     * Nested bindings, not views: the views inside each rating row are reached through these
     * objects.
     */
    public final RateDialogBinding2 ratingFirst;
    public final RateDialogBinding2 ratingSecond;
    public final BannerNativeContainerLayout layoutBannerNative;

    private FragmentRestoreCompleteBinding(LinearLayoutCompat rootView, LinearLayoutCompat layoutContent,
            AppCompatImageView imgBack, AppCompatImageView imgHome, AppCompatTextView tvTitle,
            AppCompatTextView tvDescription, AppCompatTextView tvContinue, AppCompatTextView tvView,
            RateDialogBinding2 ratingFirst, RateDialogBinding2 ratingSecond,
            BannerNativeContainerLayout layoutBannerNative) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.imgBack = imgBack;
        this.imgHome = imgHome;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvContinue = tvContinue;
        this.tvView = tvView;
        this.ratingFirst = ratingFirst;
        this.ratingSecond = ratingSecond;
        this.layoutBannerNative = layoutBannerNative;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants. A null result becomes a
     * NullPointerException naming the id's resource, so a layout without a required view fails
     * here at bind time rather than at its first use.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static FragmentRestoreCompleteBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the first missing id stops binding. If the
        // layout's root is not a LinearLayoutCompat, the cast throws ClassCastException before any
        // lookup runs.
        return new FragmentRestoreCompleteBinding((LinearLayoutCompat) rootView,
                find(rootView, R.id.layout_content),
                find(rootView, R.id.img_back),
                find(rootView, R.id.img_home),
                find(rootView, R.id.tv_title),
                find(rootView, R.id.tv_description),
                find(rootView, R.id.tv_continue),
                find(rootView, R.id.tv_view),
                RateDialogBinding2.bind(find(rootView, R.id.rating_first)),
                RateDialogBinding2.bind(find(rootView, R.id.rating_second)),
                find(rootView, R.id.layout_banner_native));
    }
}
