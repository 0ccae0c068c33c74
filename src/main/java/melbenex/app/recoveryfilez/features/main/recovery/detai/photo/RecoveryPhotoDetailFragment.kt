/*
 * Shows one recovered photo full screen, with a restore action and an ad slot at the bottom. The
 * base class drives it through the handleObservable, setupViews and onViewReady overrides, and
 * each calls super first. The photo comes from the bundle argument that newInstance sets. The ad
 * flow fills or hides the bottom slot only for ANCHORED_VIEW_DETAIL_BOTTOM, and that place is
 * released when the view is destroyed. App config decides whether restore sits in the toolbar or
 * below the photo.
 */
package melbenex.app.recoveryfilez.features.main.recovery.detai.photo

import app.ads.config.AdPlace
import app.ads.config.RestoreButtonInDetailPosition
import ads.AdState.AdUiResourceBanner
import ads.AdState.AdUiResourceError
import ads.AdState.AdUiResourceNative
import ads.AdState.AdUiResourceSized
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.injection.support.BundleArgumentsKt.bundleArgument
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.PhotoPreviewBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.PhotoFile
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.FragmentExtensionsKt
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.show
import melbenex.recoveryfilez.pushdown.ClickPushDown
import viewbinding.viewBinding

@AndroidEntryPoint
class RecoveryPhotoDetailFragment : Hilt_RecoveryPhotoDetailFragment(R.layout.fragment_photo_detail) {
    private val binding by viewBinding(PhotoPreviewBinding::bind)
    /**
     * The value is kept in the fragment's bundle; newInstance writes it and onViewReady reads its
     * path and name.
     */
    override var itemFile: PhotoFile by bundleArgument()

    override val screenType: ScreenType = ScreenType.RecoveryPhotoDetail
    override val fileType: PhotoType = PhotoType
    override fun handleObservable() {
        super.handleObservable()
        // The flow carries ads for every place, so each branch checks the place name and ignores
        // the rest.
        collectSharedFlow(adsManager.bannerNativeFlow, Lifecycle.State.CREATED) { uiResource ->
            when (uiResource) {
                is AdUiResourceBanner -> {
                    if (uiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM) {
                        binding.layoutBannerNative.setBanner(uiResource.adView, uiResource.adSize)
                    }
                }

                is AdUiResourceError -> {
                    if (uiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM) {
                        // A failed load hides the slot, so no empty space is left under the photo.
                        binding.layoutBannerNative.hide()
                    }
                }


                is AdUiResourceNative -> {
                    if (uiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM) {
                        binding.layoutBannerNative.setNativeAd(uiResource.nativeAd)
                    }
                }

                is AdUiResourceSized -> {
                    if (uiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM) {
                        // Only the sized event shows the slot, after its dimensions are set from
                        // the ad type, size and screen density.
                        binding.layoutBannerNative.setAdSize(uiResource.adType, uiResource.nativeSize, uiResource.width, uiResource.height, uiResource.density)
                        binding.layoutBannerNative.show()
                    }
                }
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.toolbarLayout.ivLeft.setOnSafeClickListener { onBackPressed() }
        ClickPushDown.forView(binding.toolbarLayout.tvRight).onClick {
            // The button is disabled before restore starts, so a second tap cannot start a second
            // restore.
            binding.toolbarLayout.tvRight.isEnabled = false
            onRestoreClicked()
        }
        binding.toolbarLayout.ivRight.setOnSafeClickListener { showMoreActions() }
        // The bottom button does the same as the toolbar restore; which one is visible is decided
        // in onViewReady.
        ClickPushDown.forView(binding.tvRestore).onClick {
            binding.tvRestore.isEnabled = false
            onRestoreClicked()
        }
    }

    override fun onAdActionFile(adPlace: AdPlace) {
        binding.toolbarLayout.showAdIcon(adPlace.isRewarded(), R.drawable.ic_ads_rewarded)
    }

    override fun onDestroyView() {
        // The ad is released before super.onDestroyView, while the binding and its ad views still
        // exist.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM)
        super.onDestroyView()
    }
    override fun onViewReady() {
        super.onViewReady()
        (binding.toolbarLayout.layoutParams as ConstraintLayout.LayoutParams).let {
            // The top margin is set to the status bar height so the toolbar sits below it, and
            // reassigning layoutParams applies the change.
            it.topMargin = FragmentExtensionsKt.getStatusBarHeight(this)
            binding.toolbarLayout.layoutParams = it
        }
        binding.toolbarLayout.ivRight.show()
        binding.layoutBannerNativeBottom.hide()
        binding.toolbarLayout.tvRight.setTextAppearance(R.style.Body14Medium)
        // Both caches are skipped, so the image is always read from the file path and reflects
        // what is on disk now.
        Glide.with(this)
            .load(itemFile.pathFile)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivPhoto)
        // Premium shows restore in the toolbar. Free shows the bottom button and puts the file
        // name in the title.
        when (sharedViewModel.appConfig().restoreButtonInDetailPosition) {
            RestoreButtonInDetailPosition.Premium -> {
                binding.toolbarLayout.tvRight.show()
                binding.tvRestore.hide()
            }

            RestoreButtonInDetailPosition.Free  -> {
                binding.toolbarLayout.tvRight.hide()
                binding.tvRestore.show()
                binding.toolbarLayout.tvTitle.text = itemFile.name

            }
        }
    }

    companion object {
        /**
         * Always build the fragment here, so itemFile is set before the view reads it.
         */
        fun newInstance(photoFile: PhotoFile): RecoveryPhotoDetailFragment {
            val fragment = RecoveryPhotoDetailFragment()
            fragment.itemFile = photoFile
            return fragment
        }
    }
}
