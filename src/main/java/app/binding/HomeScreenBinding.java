/*
 * Collects typed references to every view the home screen code works with from an already inflated
 * layout whose root is a ConstraintLayout. bind looks up twenty-one child ids one after another,
 * each inside the previous null check, and only when all are found calls the private constructor,
 * so a returned binding never holds a null field. If a lookup fails, the shared id variable still
 * holds the failing id and bind throws a NullPointerException with its resource name. Since the
 * class has only bind, the caller inflates the layout itself and passes its root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import melbenex.app.recoveryfilez.customviews.VolumeStorageView;
import melbenex.recoverdeletedphotosvideo.irecovery.R;
import melbenex.recoveryfilez.customviews.ads.BannerNativeContainerLayout;

public final class HomeScreenBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; its static type is ConstraintLayout because bind casts
     * the root to that class, so any other root type throws ClassCastException during bind.
     */
    private final ConstraintLayout rootView;

    /**
     * Public final fields give callers direct access to each view; they cannot be reassigned, so
     * the same view objects serve for the binding's whole lifetime.
     */
    public final AppCompatImageView imgAdsTag;

    public final AppCompatImageView imgIconHidefApp;

    public final AppCompatImageView imgSetting;

    public final AppCompatImageView imgUpgradePremium;

    public final MaterialCardView layoutAdsHidefAds;

    /**
     * A BannerNativeContainerLayout found under layout_banner_native; PhotoPreviewBinding uses the
     * same id, which does not clash because each bind searches only below its own root.
     */
    public final BannerNativeContainerLayout layoutBannerNative;

    public final MaterialCardView layoutRecoveryOtherFile;

    public final MaterialCardView layoutRecoveryPhoto;

    public final MaterialCardView layoutRecoveryVideo;

    public final MaterialCardView layoutRestoredFile;

    /**
     * The card found under layout_storage_capacity, distinct from storageCapacity below, which
     * comes from the storage_capacity id; the two names differ only by the layout prefix.
     */
    public final MaterialCardView layoutStorageCapacity;

    /**
     * Declared as VolumeStorageView, so the view under storage_capacity must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException rather than the
     * missing-view error.
     */
    public final VolumeStorageView storageCapacity;

    public final MaterialTextView tvAdsHidefAppMessage;

    public final MaterialTextView tvAdsHidefAppTitle;

    /**
     * Like every field here it is final and fixed at construction, so showing or hiding this label
     * changes the view, not the reference.
     */
    public final AppCompatTextView tvCalculatingMemory;

    public final AppCompatTextView tvCapacityTitle;

    public final AppCompatTextView tvMainTitle;

    public final AppCompatTextView tvOtherInMemoryLabel;

    public final AppCompatTextView tvPhotoInMemoryLabel;

    public final AppCompatTextView tvStorageUsedLabel;

    public final AppCompatTextView tvVideoInMemoryLabel;

    /**
     * Private, so bind is the only way to build an instance; the many parameters sharing a type
     * (six MaterialCardView, seven AppCompatTextView) mean two swapped arguments still compile but
     * bind the wrong views.
     */
    private HomeScreenBinding(ConstraintLayout rootView, AppCompatImageView imgAdsTag,
            AppCompatImageView imgIconHidefApp, AppCompatImageView imgSetting,
            AppCompatImageView imgUpgradePremium, MaterialCardView layoutAdsHidefAds,
            BannerNativeContainerLayout layoutBannerNative,
            MaterialCardView layoutRecoveryOtherFile, MaterialCardView layoutRecoveryPhoto,
            MaterialCardView layoutRecoveryVideo, MaterialCardView layoutRestoredFile,
            MaterialCardView layoutStorageCapacity, VolumeStorageView storageCapacity,
            MaterialTextView tvAdsHidefAppMessage, MaterialTextView tvAdsHidefAppTitle,
            AppCompatTextView tvCalculatingMemory, AppCompatTextView tvCapacityTitle,
            AppCompatTextView tvMainTitle, AppCompatTextView tvOtherInMemoryLabel,
            AppCompatTextView tvPhotoInMemoryLabel, AppCompatTextView tvStorageUsedLabel,
            AppCompatTextView tvVideoInMemoryLabel) {
        // Plain field assignment with no null checks; the non-null guarantee comes entirely from
        // the checks in bind.
        this.rootView = rootView;
        this.imgAdsTag = imgAdsTag;
        this.imgIconHidefApp = imgIconHidefApp;
        this.imgSetting = imgSetting;
        this.imgUpgradePremium = imgUpgradePremium;
        this.layoutAdsHidefAds = layoutAdsHidefAds;
        this.layoutBannerNative = layoutBannerNative;
        this.layoutRecoveryOtherFile = layoutRecoveryOtherFile;
        this.layoutRecoveryPhoto = layoutRecoveryPhoto;
        this.layoutRecoveryVideo = layoutRecoveryVideo;
        this.layoutRestoredFile = layoutRestoredFile;
        this.layoutStorageCapacity = layoutStorageCapacity;
        this.storageCapacity = storageCapacity;
        this.tvAdsHidefAppMessage = tvAdsHidefAppMessage;
        this.tvAdsHidefAppTitle = tvAdsHidefAppTitle;
        this.tvCalculatingMemory = tvCalculatingMemory;
        this.tvCapacityTitle = tvCapacityTitle;
        this.tvMainTitle = tvMainTitle;
        this.tvOtherInMemoryLabel = tvOtherInMemoryLabel;
        this.tvPhotoInMemoryLabel = tvPhotoInMemoryLabel;
        this.tvStorageUsedLabel = tvStorageUsedLabel;
        this.tvVideoInMemoryLabel = tvVideoInMemoryLabel;
    }


    /**
     * Each lookup calls ViewBindings.findChildViewById, which searches the views below rootView;
     * the ids are checked in alphabetical order of their resource names, from img_ads_tag to
     * tv_video_in_memory_label, and the first null ends the search.
     */
    public static HomeScreenBinding bind(View rootView) {
        // id always holds the id being checked, so after a failed check it names the missing view;
        // for example, if img_setting and tv_main_title are both absent, the search stops at
        // img_setting and the message names only that one.
        int id = R.id.img_ads_tag;
        // The generic return type is inferred from the local's declared class, so a view of the
        // wrong class under this id raises ClassCastException here instead of reaching the
        // missing-view path.
        AppCompatImageView imgAdsTag = ViewBindings.findChildViewById(rootView, id);
        if (imgAdsTag != null) {
            id = R.id.img_icon_hidef_app;
            AppCompatImageView imgIconHidefApp = ViewBindings.findChildViewById(rootView, id);
            if (imgIconHidefApp != null) {
                id = R.id.img_setting;
                AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
                if (imgSetting != null) {
                    id = R.id.img_upgrade_premium;
                    AppCompatImageView imgUpgradePremium = ViewBindings.findChildViewById(rootView, id);
                    if (imgUpgradePremium != null) {
                        id = R.id.layout_ads_hidef_ads;
                        // Found views stay in locals until the last check passes; nothing is
                        // stored in a binding before then, so a failed bind leaves no partial
                        // object behind.
                        MaterialCardView layoutAdsHidefAds = ViewBindings.findChildViewById(rootView, id);
                        if (layoutAdsHidefAds != null) {
                            id = R.id.layout_banner_native;
                            BannerNativeContainerLayout layoutBannerNative = ViewBindings.findChildViewById(rootView, id);
                            if (layoutBannerNative != null) {
                                id = R.id.layout_recovery_other_file;
                                MaterialCardView layoutRecoveryOtherFile = ViewBindings.findChildViewById(rootView, id);
                                if (layoutRecoveryOtherFile != null) {
                                    id = R.id.layout_recovery_photo;
                                    MaterialCardView layoutRecoveryPhoto = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutRecoveryPhoto != null) {
                                        id = R.id.layout_recovery_video;
                                        MaterialCardView layoutRecoveryVideo = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutRecoveryVideo != null) {
                                            id = R.id.layout_restored_file;
                                            MaterialCardView layoutRestoredFile = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutRestoredFile != null) {
                                                id = R.id.layout_storage_capacity;
                                                MaterialCardView layoutStorageCapacity = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutStorageCapacity != null) {
                                                    id = R.id.storage_capacity;
                                                    // The twelfth lookup and the only VolumeStorageView
                                                    // one; storage_capacity must not be confused with
                                                    // layout_storage_capacity checked just before.
                                                    VolumeStorageView storageCapacity = ViewBindings.findChildViewById(rootView, id);
                                                    if (storageCapacity != null) {
                                                        id = R.id.tv_ads_hidef_app_message;
                                                        MaterialTextView tvAdsHidefAppMessage = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvAdsHidefAppMessage != null) {
                                                            id = R.id.tv_ads_hidef_app_title;
                                                            MaterialTextView tvAdsHidefAppTitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvAdsHidefAppTitle != null) {
                                                                id = R.id.tv_calculating_memory;
                                                                // From here the remaining seven lookups are the
                                                                // AppCompatTextView labels, which the constructor
                                                                // receives consecutively in this same order.
                                                                AppCompatTextView tvCalculatingMemory = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvCalculatingMemory != null) {
                                                                    id = R.id.tv_capacity_title;
                                                                    AppCompatTextView tvCapacityTitle = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvCapacityTitle != null) {
                                                                        id = R.id.tv_main_title;
                                                                        AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvMainTitle != null) {
                                                                            id = R.id.tv_other_in_memory_label;
                                                                            AppCompatTextView tvOtherInMemoryLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvOtherInMemoryLabel != null) {
                                                                                id = R.id.tv_photo_in_memory_label;
                                                                                AppCompatTextView tvPhotoInMemoryLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvPhotoInMemoryLabel != null) {
                                                                                    id = R.id.tv_storage_used_label;
                                                                                    AppCompatTextView tvStorageUsedLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvStorageUsedLabel != null) {
                                                                                        id = R.id.tv_video_in_memory_label;
                                                                                        AppCompatTextView tvVideoInMemoryLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                        // The last lookup; reaching the constructor below
                                                                                        // means all twenty-one views were found.
                                                                                        if (tvVideoInMemoryLabel != null) {
                                                                                            // Arguments must follow the constructor's parameter
                                                                                            // order exactly, which here matches the lookup
                                                                                            // order; the root cast assumes the layout root is a
                                                                                            // ConstraintLayout.
                                                                                            return new HomeScreenBinding((ConstraintLayout) rootView,
                                                                                                    imgAdsTag, imgIconHidefApp, imgSetting, imgUpgradePremium,
                                                                                                    layoutAdsHidefAds, layoutBannerNative,
                                                                                                    layoutRecoveryOtherFile, layoutRecoveryPhoto,
                                                                                                    layoutRecoveryVideo, layoutRestoredFile,
                                                                                                    layoutStorageCapacity, storageCapacity, tvAdsHidefAppMessage,
                                                                                                    tvAdsHidefAppTitle, tvCalculatingMemory, tvCapacityTitle,
                                                                                                    tvMainTitle, tvOtherInMemoryLabel, tvPhotoInMemoryLabel,
                                                                                                    tvStorageUsedLabel, tvVideoInMemoryLabel);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name, for example ending in
        // id/img_setting in the case traced above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
