/*
 * Shows how the primary storage volume is used: a list of per-type size entries, a percentage, a
 * used/total label and a segmented capacity bar, with an ad slot at the bottom. Both view models
 * are owned by the parent fragment. Stats are requested in onCreate, and the whole summary is
 * redrawn each time primaryVolumeStorage emits a non-null value. Ad events come from
 * adsManager.bannerNativeFlow. The ad is requested when the network connects and released before
 * the view is torn down.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.StorageOverviewBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.recyclerview.NpaLinearLayoutManager
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.show
import kotlinx.coroutines.launch
import ads.AdState
import decoration.SpacingItemDecoration
import melbenex.recoveryfilez.ext.autoCleared
import viewbinding.viewBinding
import media.files.FileUtils.formatFileSize

@AndroidEntryPoint
class AnalyzeStorageFragment : Hilt_AnalyzeStorageFragment(R.layout.fragment_analytics_storage) {

    private val binding: StorageOverviewBinding by viewBinding { StorageOverviewBinding.bind(it) }

    /**
     * The parent fragment owns this instance, so its storage data outlives this fragment and is
     * shared with anything else scoped to the same parent.
     */
    private val storageViewModel by viewModels<StorageSharedViewModel>(ownerProducer = { requireParentFragment() })

    override val screenType: ScreenType = ScreenType.MemoryCapacity

    override val sharedViewModel by viewModels<AnalyzeStorageViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * A new adapter is made in setupViews for each view, so handleObservable must run after
     * setupViews or submitList has no adapter to reach.
     */
    private var analyzeStorageAdapter by autoCleared<AnalyzeStorageAdapter>()

    override fun setupViews() {
        super.setupViews()
        analyzeStorageAdapter = AnalyzeStorageAdapter(appExecutors, requireContext())
        binding.toolbar.ivLeft.setOnSafeClickListener {
            onBackPressed()
        }
        binding.fileList.apply {
            adapter = analyzeStorageAdapter
            layoutManager = NpaLinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext(), R.drawable.memory_item_decoration))
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen._6sdp)
                )
            )
        }
    }

    override fun handleObservable() {
        super.handleObservable()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting in the view lifecycle scope stops updates once the view is destroyed, so
            // binding is never touched without a view.
            storageViewModel.primaryVolumeStorage.collect { volumeStorage ->
                volumeStorage ?: return@collect
                analyzeStorageAdapter.submitList(volumeStorage.mineTypeSizeList)
                // The used/total ratio is computed as a float before scaling, then truncated. For
                // example, 45 of 128 units gives 35.15…, which shows as "35%".
                binding.percentText.text = "${(volumeStorage.usageStorageSpace.toFloat() / volumeStorage.totalStorageSpace * 100).toInt()}%"
                // Drop a zero decimal part from the formatted sizes
                binding.storageUsedLabel.text = getString(
                    R.string.analyze_storage_label_used,
                    formatFileSize(volumeStorage.usageStorageSpace).replace(",00", ""),
                    formatFileSize(volumeStorage.totalStorageSpace).replace(",00", "")
                )
                // Clearing the bar first keeps segments from piling up when the flow emits again.
                binding.storageCapacityView.removeAllViews()
                volumeStorage.mineTypeSizeList.forEach {
                    // Segments are added in list order, so the bar matches the order of the list
                    // above it.
                    binding.storageCapacityView.addSegment(it.percentOnTotalStorage, it.color)
                }
            }
        }
        // Only events for this screen's place name change the banner container; see
        // handleAdResource.
        collectStateFlow(adsManager.bannerNativeFlow, block = ::handleAdResource)
    }

    override fun onNetworkConnected() {
        super.onNetworkConnected()
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, so recreating the view alone does
        // not trigger a new stats query.
        storageViewModel.getPrimaryVolumeStorageStats()
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, while the view and binding still exist.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM)
        super.onDestroyView()
    }

    override fun onViewReady() {
        super.onViewReady()
        // Push the toolbar below the status bar
        val params = binding.toolbar.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = getStatusBarHeight(this)
        binding.toolbar.layoutParams = params
    }

    /**
     * The shared flow carries events for every ad place, so each branch first checks for
     * ANCHORED_ANALYZE_STORAGE_BOTTOM. Sized events set the layout size before showing the
     * container. Banner and native events show it and then attach the content. An error hides the
     * container so no empty gap remains.
     */
    private fun handleAdResource(uiResource: AdState) {
        when (uiResource) {
            is AdState.AdUiResourceSized -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM) {
                    binding.bannerContainer.setAdSize(uiResource.adType, uiResource.nativeSize, uiResource.width, uiResource.height, uiResource.density)
                    binding.bannerContainer.show()
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM) {
                    binding.bannerContainer.show()
                    binding.bannerContainer.setBanner(uiResource.adView, uiResource.adSize)
                }
            }

            is AdState.AdUiResourceNative -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM) {
                    binding.bannerContainer.show()
                    binding.bannerContainer.setNativeAd(uiResource.nativeAd, uiResource.adPlace)
                }
            }

            is AdState.AdUiResourceError -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM) {
                    binding.bannerContainer.hide()
                }
            }
        }
    }
}
