package melbenex.app.recoveryfilez.features.main.analyticsstorage

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.recovery.android.databinding.FragmentAnalyticsStorageBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.BaseFragment
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.getStatusBarHeight
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.recyclerview.NpaLinearLayoutManager
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.show
import kotlinx.coroutines.launch
import ads.AdState
import decoration.SpacingItemDecoration
import delegate.autoCleared
import delegate.viewBinding
import util.formatFileSize

@AndroidEntryPoint
class AnalyzeStorageFragment : BaseFragment<AnalyzeStorageViewModel>(R.layout.fragment_analytics_storage) {

    private val binding: FragmentAnalyticsStorageBinding by viewBinding { FragmentAnalyticsStorageBinding.bind(it) }

    /**
     * The owner is the parent fragment, so this view model is shared with it and outlives this
     * fragment's view. requireParentFragment throws if this fragment is not nested in another
     * fragment.
     */
    private val sharedViewModel by viewModels<StorageSharedViewModel>(ownerProducer = { requireParentFragment() })

    override val screenType: ScreenType = ScreenType.MemoryCapacity

    override val viewModel by viewModels<AnalyzeStorageViewModel>(ownerProducer = { requireParentFragment() })

    private var analyzeStorageAdapter by autoCleared<AnalyzeStorageAdapter>()

    override fun setupViews() {
        super.setupViews()
        // A new adapter is built for each view, because the autoCleared property is cleared when
        // the view goes away.
        analyzeStorageAdapter = AnalyzeStorageAdapter(analyticsManager, requireContext())
        binding.toolbar.ivLeft.setOnSafeClickListener {
            onBackPressed()
        }
        binding.fileList.apply {
            adapter = analyzeStorageAdapter
            layoutManager = NpaLinearLayoutManager(requireContext())
            addItemDecoration(DrawableItemDecoration(requireContext(), R.drawable.memory_item_decoration))
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen._6sdp)
                )
            )
        }
    }

    override fun handleObservable() {
        super.handleObservable()
        lifecycleScope.launch {
            sharedViewModel.primaryVolumeStorage.collect { volumeStorage ->
                volumeStorage ?: return@collect
                analyzeStorageAdapter.setItems(volumeStorage.mineTypeSizeList)
                // Float division keeps the fraction and toInt truncates it. For example, 34 of 128
                // units gives 26.56, shown as "26%".
                binding.percentText.text = "${(volumeStorage.usageStorageSpace.toFloat() / volumeStorage.totalStorageSpace * 100).toInt()}%"
                // Drop a zero decimal part from the formatted sizes
                binding.storageUsedLabel.text = getString(
                    R.string.analyze_storage_label_used,
                    formatFileSize(volumeStorage.usageStorageSpace).replace(",00", ""),
                    formatFileSize(volumeStorage.totalStorageSpace).replace(",00", "")
                )
                // Clears the old segments first so that each new emission redraws the bar instead
                // of adding to it.
                binding.storageCapacityView.removeAllViews()
                // Segments are added in list order, matching the order of the adapter rows.
                volumeStorage.mineTypeSizeList.forEach {
                    binding.storageCapacityView.addSegment(it.percentOnTotalStorage, it.color)
                }
            }
        }
        collectStateFlow(adsManager.bannerNativeFlow, action = ::handleAdResource)
    }

    override fun onNetworkConnected() {
        super.onNetworkConnected()
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel.primaryVolumeStorageStats
    }

    override fun onDestroyView() {
        // The placement is released each time the view is destroyed, and onNetworkConnected loads
        // it again.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM)
        super.onDestroyView()
    }

    override fun onViewReady() {
        super.onViewReady()
        // Push the toolbar below the status bar
        val params = binding.toolbar.layoutParams as RelativeLayout.LayoutParams
        // The top margin equals the status bar height so the toolbar sits below the status bar.
        params.topMargin = getStatusBarHeight()
        binding.toolbar.layoutParams = params
    }

    /**
     * adResource carries states for every placement, so each branch acts only on this screen's
     * bottom placement.
     */
    private fun handleAdResource(uiResource: AdState) {
        when (uiResource) {
            is AdState.AdUiResourceSized -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM) {
                    binding.layoutBannerNative.setAdSize(uiResource.width, uiResource.height, uiResource.adType)
                    binding.layoutBannerNative.show()
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM) {
                    binding.layoutBannerNative.show()
                    binding.layoutBannerNative.setBanner(uiResource.adView, uiResource.adSize)
                }
            }

            is AdState.AdUiResourceNative -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM) {
                    binding.layoutBannerNative.show()
                    binding.layoutBannerNative.setNativeAd(uiResource.nativeAd)
                }
            }

            is AdState.AdUiResourceError -> {
                // A failed load hides the ad container rather than leaving an empty slot.
                if (uiResource.placeName == AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM) {
                    binding.layoutBannerNative.hide()
                }
            }
        }
    }
}
