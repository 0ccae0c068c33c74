/*
 * Shows restored files in a three-page ViewPager2 with tabs (photos, videos, other files), a
 * toolbar, a bottom ad slot and a bold-named warning not to uninstall the app. The file scan
 * starts in onViewCreated and reports through storageViewModel.restoredItemsState, which toggles
 * the loading overlay and the warning. Back navigation and permanent deletion wait for full-screen
 * ad events from adsManager.fullScreenFlow, and delete results then come back on
 * recoveryScanProgress. The host and storage view models are scoped to the parent fragment and the
 * main one to the activity, so their state is shared with other fragments using the same owners.
 */
package melbenex.app.recoveryfilez.features.main.restored.list

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import ads.AdEvent
import ads.AdState
import app.injection.support.BundleArgumentsKt.bundleArgument
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import app.binding.TabsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.recovery.state.DataResult
import app.recovery.state.ScanState
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.features.main.MainEvent
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.app.recoveryfilez.features.main.restored.RestoredHostViewModel
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.FragmentExtensionsKt.runWithContext
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.hideLoadingOverlay
import melbenex.recoveryfilez.setInvisibleIf
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.show
import melbenex.recoveryfilez.showLoadingOverlay
import snackbar.AppSnackbar
import viewbinding.fragmentBinding

@AndroidEntryPoint
class RestoredPagerFragment :
    Hilt_RestoredPagerFragment(R.layout.fragment_restored_pager) {

    override val screenType: ScreenType = ScreenType.RestoredPager
    /**
     * Its moreActionEnabled flow sets whether the toolbar's right icon is enabled, and this
     * fragment turns it off on every page switch.
     */
    override val sharedViewModel: RestoredHostViewModel by viewModels(
        ownerProducer = { requireParentFragment() })
    private val mainViewModel: MainSharedViewModel by activityViewModels()
    private val storageViewModel: StorageSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() })
    private val restoredPagerViewModel by viewModels<RestoredPagerViewModel>()


    private val binding by fragmentBinding(TabsBinding::bind)
    /**
     * Written only by newInstance and read once in setupViews to pick the first page.
     */
    private var targetScreen by bundleArgument<ScreenType>()


    companion object {
        fun newInstance(targetScreen: ScreenType): RestoredPagerFragment {
            val fragment = RestoredPagerFragment()
            fragment.targetScreen = targetScreen
            return fragment
        }
    }

    private fun buildUninstallWarningMessage(): SpannableStringBuilder {
        val message = getString(R.string.restore_message_do_not_uninstall_app)
        val appName = getString(R.string.app_name)
        // The message resource's placeholder takes the app name, so the name's position is only
        // known after formatting.
        val fullText = String.format(message, appName)

        val spannable = SpannableStringBuilder(fullText)

        // The regular style covers the whole text first, and the bold span set afterwards covers
        // only the app name's range.
        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.Body12Regular),
            0,
            fullText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The app name inside the message is shown in bold
        val nameStart = fullText.indexOf(appName)
        // The end is exclusive, so a name found at index 10 with length 8 makes characters 10 to
        // 17 bold.
        val nameEnd = nameStart + appName.length

        spannable.setSpan(
            TextAppearanceSpan(requireContext(), R.style.Body12Bold),
            nameStart,
            nameEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    override fun handleObservable() {
        super.handleObservable()
        // The Boolean is ignored, and every emission triggers a full rescan of restored files.
        collectSharedFlow(mainViewModel.restoreFilesUpdated, block = ::handleRefresh)
        collectStateFlow(sharedViewModel.moreActionEnabled, block = ::handleMoreAction)
        collectStateFlow(storageViewModel.restoredItemsState, block = ::handleItemState)
        // Collected only while at least STARTED, so delete results are handled only while the
        // fragment is visible.
        collectSharedFlow(
            storageViewModel.recoveryScanProgress,
            Lifecycle.State.STARTED,
            block = ::handleDeleteResult
        )
        collectSharedFlow(adsManager.fullScreenFlow, block = ::handleActionResource)
        collectSharedFlow(
            adsManager.bannerNativeFlow,
            Lifecycle.State.STARTED,
            block = ::handleBannerAd
        )
    }

    override fun onBackPressed() {
        // Nothing navigates here; leaving waits for the AdPlaceEvent with this place name, handled
        // in handleActionResource.
        adsManager.showFullScreenAd(requireActivity(), AdPlaceName.ACTION_BACK_IN_RESTORED_FILES)
    }

    override fun setupViews() {
        super.setupViews()
        binding.toolbarLayout.ivLeft.setOnSafeClickListener {
            onBackPressed()
        }
        binding.toolbarLayout.ivRight.setOnSafeClickListener {
            restoredPagerViewModel.openMoreActionToolbar()
        }
        val adapter = RestoredPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        binding.viewPager.adapter = adapter
        // With three pages and a limit of 3, every page stays created once the pager is laid out.
        binding.viewPager.offscreenPageLimit = 3
        // RestoredVideo opens page 1 and RestoredOther page 2; any other value, including
        // RestoredPager, opens page 0, and the jump happens without a scroll animation.
        binding.viewPager.setCurrentItem(
            when (targetScreen) {
                ScreenType.RestoredVideo -> 1
                ScreenType.RestoredOther -> 2
                else -> 0
            }, false
        )
        // Attached after the adapter is set, and the mediator then calls setupTab once for each
        // page position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager)
        { tab, position ->
            setupTab(tab, position)
        }.attach()
    }

    private fun handleRefresh(value: Boolean) {
        storageViewModel.scanRestoredFiles(true)
    }

    private fun setupTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        val inflater = LayoutInflater.from(requireContext())
        // The cast below only holds while this layout's root view is a MaterialTextView.
        val customView = inflater.inflate(R.layout.item_restored_tab_layout, null)
        tab.customView = customView
        val tvTabTitle = tab.customView as MaterialTextView
        // Titles follow the same order as the page mapping in setupViews, and any position past 2
        // also gets the other-files title.
        tvTabTitle.text = when (position) {
            0 -> getString(R.string.all_photo)
            1 -> getString(R.string.all_video)
            2 -> getString(R.string.all_other_file)
            else -> getString(R.string.all_other_file)
        }
    }

    private fun handleActionResource(uiResource: AdEvent) {
        if (uiResource !is AdEvent.AdPlaceEvent) return
        when (uiResource.placeName) {
            AdPlaceName.ACTION_BACK_IN_RESTORED_FILES -> {
                // The toolbar flag is restored and the overlay hidden before BackToMain is sent to
                // the activity-scoped view model.
                restoredPagerViewModel.setMoreActionToolbarVisible(true)
                requireActivity().hideLoadingOverlay()
                runWithContext(this) {
                    handleMainPageAction(it)
                }
            }

            AdPlaceName.ACTION_DELETE_FILE_FOREVER -> {
                // The cast requires the scan to be in ScanComplete when this ad event arrives.
                val storageList = storageViewModel.restoredItemsState.value
                val selectedItems =
                    (storageList as ScanState.ScanComplete).itemFiles.filter { it.isChecked }
                // Only checked items are sent, and the outcome returns later on
                // recoveryScanProgress to handleDeleteResult.
                storageViewModel.deleteFiles(selectedItems, false)
            }

            else -> Unit
        }
    }

    /**
     * The disabled look (alpha 0.5, not clickable) matches the start state set in onViewReady.
     */
    private fun handleMoreAction(visible: Boolean) {
        if (visible) {
            binding.toolbarLayout.ivRight.alpha = 1f
            binding.toolbarLayout.ivRight.isEnabled = true
        } else {
            binding.toolbarLayout.ivRight.alpha = 0.5f
            binding.toolbarLayout.ivRight.isEnabled = false
        }
    }

    private fun handleItemState(state: ScanState) {
        when (state) {
            ScanState.ScanNone -> Unit

            // The overlay shown here is hidden again only by ScanComplete or by the back-ad event.
            ScanState.ScanPending -> {
                requireActivity().showLoadingOverlay(true)
            }

            ScanState.ScanIdle,
            is ScanState.ScanProgressBar,
            is ScanState.ScanInProgress,
            is ScanState.ScanSuccess -> Unit

            is ScanState.ScanComplete -> {
                // An empty result makes the uninstall warning invisible, and any files make it
                // visible again.
                binding.notUninstallLayout.setInvisibleIf(state.itemFiles.isEmpty())
                requireActivity().hideLoadingOverlay()
            }
        }
    }

    private fun handleDeleteResult(uiResource: DataResult<List<ItemFile>>) {
        when (uiResource) {
            is DataResult.DataEmpty -> Unit

            is DataResult.DataError -> {}
            is DataResult.DataSuccess -> {
                val listDeleted = uiResource.data
                // Deleted files are first removed from the shared state so the pages stop showing
                // them.
                storageViewModel.removeDeletedRestoredFiles(listDeleted)
                AppSnackbar.Builder(requireContext(), requireView().rootView as ViewGroup).apply {
                    setBackgroundRes(R.drawable.bg_snackbar_delete_file)
                    setText(getString(R.string.file_is_deleted_successfully))
                    build().show()
                }
                // Enablement is recomputed from items still checked: if all 3 checked files were
                // deleted, none remain checked and the icon is disabled.
                val listItems = storageViewModel.restoredItemsState.value as ScanState.ScanComplete
                sharedViewModel
                    .enableMoreActionToolbar(listItems.itemFiles.filter {
                        it.isChecked == true
                    }.isNotEmpty())
            }
        }
    }

    private fun handleMainPageAction(context: Context) {
        // The context argument is unused; only the event is sent.
        mainViewModel.sendEvent(MainEvent.BackToMain.INSTANCE)
    }

    private fun handleBannerAd(uiResource: AdState) {
        // Only events for ANCHORED_RESTORED_BOTTOM change the container; events for other places
        // fall through unchanged.
        when (uiResource) {
            is AdState.AdUiResourceError -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RESTORED_BOTTOM) {
                    // An ad error hides the container so no empty space stays at the bottom.
                    binding.bannerNativeContainer.hide()
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RESTORED_BOTTOM) {
                    binding.bannerNativeContainer.setBanner(uiResource.adView, uiResource.adSize)
                }
            }

            is AdState.AdUiResourceSized -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RESTORED_BOTTOM) {
                    // Size values are applied before the container is shown, so it appears already
                    // at the ad's size.
                    binding.bannerNativeContainer.setAdSize(
                        uiResource.adType,
                        uiResource.nativeSize,
                        uiResource.width,
                        uiResource.height,
                        uiResource.density
                    )
                    binding.bannerNativeContainer.show()
                }
            }

            is AdState.AdUiResourceNative -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RESTORED_BOTTOM) {
                    // The native ad is bound right after the container becomes visible.
                    binding.bannerNativeContainer.show()
                    binding.bannerNativeContainer.setNativeAd(uiResource.nativeAd, uiResource.adPlace)
                }
            }

        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so it fires only while the fragment is
     * resumed.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Any page change disables the more-action icon, even when returning to a page with
            // checked items.
            sharedViewModel.enableMoreActionToolbar(false)
        }
    }

    override fun onNetworkConnected() {
        super.onNetworkConnected()
        // The two full-screen ads are requested here so they can be ready when back or delete
        // needs them.
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_RESTORED_BOTTOM)
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_DELETE_FILE_FOREVER)
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_BACK_IN_RESTORED_FILES)
    }

    override fun onDestroyView() {
        // The banner for this place is released before the view goes, and a rating-dialog request
        // is sent each time the view is destroyed.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_RESTORED_BOTTOM)
        mainViewModel.sendEvent(MainEvent.ShowRatingDialog.INSTANCE)
        super.onDestroyView()
    }

    override fun onPause() {
        // Pairing with onResume keeps the callback from being registered twice across pause and
        // resume.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onPause()
    }

    override fun onResume() {
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // First scan uses the default argument; results arrive through handleItemState and
        // ScanPending shows the overlay.
        storageViewModel.scanRestoredFiles()
    }

    override fun onViewReady() {
        super.onViewReady()
        val param = binding.toolbarLayout.layoutParams as LinearLayoutCompat.LayoutParams
        // The toolbar's top margin equals the status bar height so it sits below the status bar.
        param.topMargin = getStatusBarHeight(this)
        binding.toolbarLayout.layoutParams = param
        // The icon starts disabled until moreActionEnabled emits true.
        binding.toolbarLayout.ivRight.alpha = 0.5f
        binding.toolbarLayout.ivRight.isEnabled = false
        // Built here because it needs a context and string resources for both the message and the
        // app name.
        binding.notUninstallText.text = buildUninstallWarningMessage()
    }
}
