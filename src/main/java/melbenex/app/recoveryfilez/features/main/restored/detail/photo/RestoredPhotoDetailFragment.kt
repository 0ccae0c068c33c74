/*
 * Shows a restored photo full screen, with a toolbar and a bottom anchored ad slot. The PhotoFile
 * comes from the arguments that newInstance writes, and it is read lazily the first time itemFile
 * is used. onViewReady fills in the title and loads the image. setupViews wires the back and
 * more-actions icons. handleObservable feeds ad states from adsManager into the bottom container,
 * and onDestroyView releases that placement again.
 */
package melbenex.app.recoveryfilez.features.main.restored.detail.photo

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ads.AdState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.PhotoPreviewBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.PhotoFile
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.pushdown.ClickPushDown
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.show
import viewbinding.viewBinding

@AndroidEntryPoint
class RestoredPhotoDetailFragment :
    HiltRestoredPhotoDetailFragmentBase(R.layout.fragment_photo_detail) {
    private val binding by viewBinding(PhotoPreviewBinding::bind)

    override val screenType: ScreenType
        get() {
            return ScreenType.RestoredPhotoDetail
        }

    /**
     * Lazy, so the arguments are read only on first access. A fragment not built through
     * newInstance fails there.
     */
    override val itemFile: PhotoFile by lazy { readPhotoFromArguments() }


    private fun readPhotoFromArguments(): PhotoFile {
        // Above S_V2, that is API 33 and later, the typed getParcelable overload is used, and
        // older releases use the untyped one. In both cases !! throws if KEY_PHOTO_ITEM is absent.
        val photo: PhotoFile = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) requireArguments().getParcelable(
            KEY_PHOTO_ITEM,
            PhotoFile::class.java
        )!! else requireArguments().getParcelable(KEY_PHOTO_ITEM)!!
        return photo
    }


    private fun onRightIconClicked(v: View) {
        showMoreActions()
    }

    private fun handleAdUiResource(adUiResource: AdState) {

        // Each branch checks the place name, so states for other ad placements arriving on the
        // same flow are ignored.
        when (adUiResource) {
            is AdState.AdUiResourceSized -> {
                // A sized state sets the container's dimensions and makes it visible before any ad
                // content is attached.
                if(adUiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM) {
                    binding.layoutBannerNativeBottom.setAdSize(
                        adUiResource.adType,
                        adUiResource.nativeSize,
                        adUiResource.width,
                        adUiResource.height,
                        adUiResource.density
                    )
                    binding.layoutBannerNativeBottom.show()
                }
            }
            is AdState.AdUiResourceError -> {
                // On a load error the bottom container is hidden, so no empty space is left.
                if (adUiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM) {
                    binding.layoutBannerNativeBottom.hide()
                }
            }
            is AdState.AdUiResourceNative -> {
                if(adUiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM) {
                    binding.layoutBannerNativeBottom.setNativeAd(adUiResource.nativeAd, adUiResource.adPlace)
                }
            }

            is AdState.AdUiResourceBanner -> {
                if(adUiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM) {
                    binding.layoutBannerNativeBottom.setBanner(adUiResource.adView, adUiResource.adSize)
                }
            }
        }
    }

    private fun navigateBack() {
        onBackPressed()
    }

    override fun handleObservable() {
        super.handleObservable()

        // Every ad state emitted by the shared banner/native flow goes through handleAdUiResource.
        collectStateFlow(adsManager.bannerNativeFlow) {adUiResource ->
            handleAdUiResource(adUiResource)
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.toolbarLayout.ivLeft.setOnSafeClickListener { navigateBack() }
        // The right icon opens the more-actions menu, while the left icon goes back through the
        // safe-click listener.
        ClickPushDown.applyTo(binding.toolbarLayout.ivRight)
            .setOnClickListener { onRightIconClicked(it) }
    }

    override fun onDestroyView() {
        // Releases this screen's bottom placement before the base class tears down the view.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM)
        super.onDestroyView()
    }

    override fun onViewReady() {
        super.onViewReady()
        // Pushes the toolbar down by the status bar height so it is drawn below the status bar.
        val layoutParams =
            binding.toolbarLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = getStatusBarHeight(this)
        binding.toolbarLayout.layoutParams = layoutParams
        // Only the bottom ad container is used on this screen, so the restore button, right text
        // and layoutBannerNative stay hidden.
        binding.tvRestore.hide()
        binding.toolbarLayout.ivRight.show()
        binding.toolbarLayout.tvRight.hide()
        binding.layoutBannerNative.hide()
        binding.toolbarLayout.tvTitle.text = itemFile.name
        // Both the memory and disk caches are skipped, so the image is always decoded fresh from
        // pathFile.
        Glide
            .with(this)
            .load(itemFile.pathFile)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivPhoto)
    }

    companion object {
        private const val KEY_PHOTO_ITEM = "KEY_PHOTO_ITEM"

        /**
         * Stores the photo under KEY_PHOTO_ITEM, which is the key readPhotoFromArguments expects.
         */
        fun newInstance(file: PhotoFile): RestoredPhotoDetailFragment {
            val fragment = RestoredPhotoDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(KEY_PHOTO_ITEM, file)
            }
            return fragment
        }

    }

}
