/*
 * Binds the photo preview screen from an inflated layout whose root is a FrameLayout. bind looks
 * up six children in turn, the photo frame and image, two banner containers, the toolbar and the
 * restore label, and builds the binding only when all are present. The first id that fails to
 * resolve is reported in a NullPointerException, and getRoot returns the root for the caller to
 * display.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import melbenex.app.recoveryfilez.customviews.ToolbarLayout;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

public final class PhotoPreviewBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Also a FrameLayout like the root, but a separate child found below it; findChildViewById
     * does not match the root itself.
     */
    public final FrameLayout framePhoto;

    public final AppCompatImageView ivPhoto;

    public final BannerNativeContainerLayout layoutBannerNative;

    /**
     * Has its own id, layout_banner_native_bottom, so the two banner containers are distinct views
     * even though they share a class.
     */
    public final BannerNativeContainerLayout layoutBannerNativeBottom;

    public final ToolbarLayout toolbarLayout;

    /**
     * The tv_restore id is also used in CallToActionBinding; each binding resolves it only within
     * its own root.
     */
    public final MaterialTextView tvRestore;

    private PhotoPreviewBinding(FrameLayout rootView, FrameLayout framePhoto,
            AppCompatImageView ivPhoto, BannerNativeContainerLayout layoutBannerNative,
            BannerNativeContainerLayout layoutBannerNativeBottom, ToolbarLayout toolbarLayout,
            MaterialTextView tvRestore) {
        this.rootView = rootView;
        this.framePhoto = framePhoto;
        this.ivPhoto = ivPhoto;
        this.layoutBannerNative = layoutBannerNative;
        this.layoutBannerNativeBottom = layoutBannerNativeBottom;
        this.toolbarLayout = toolbarLayout;
        this.tvRestore = tvRestore;
    }


    public static PhotoPreviewBinding bind(View rootView) {
        int id = R.id.frame_photo;
        FrameLayout framePhoto = ViewBindings.findChildViewById(rootView, id);
        if (framePhoto != null) {
            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto != null) {
                id = R.id.layout_banner_native;
                BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
                if (layoutBannerNative != null) {
                    id = R.id.layout_banner_native_bottom;
                    BannerNativeContainerLayout layoutBannerNativeBottom = ViewBindings.findChildViewById(rootView, id);
                    if (layoutBannerNativeBottom != null) {
                        id = R.id.toolbar_layout;
                        ToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarLayout != null) {
                            id = R.id.tv_restore;
                            MaterialTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
                            if (tvRestore != null) {
                                // Arguments follow the constructor order, in which the two
                                // BannerNativeContainerLayout parameters sit side by side and
                                // would still compile if swapped.
                                return new PhotoPreviewBinding((FrameLayout) rootView, framePhoto,
                                        ivPhoto, layoutBannerNative, layoutBannerNativeBottom,
                                        toolbarLayout, tvRestore);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, with id still set to that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
