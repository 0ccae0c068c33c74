/*
 * Shows one album's recoverable files in a list and lets the user select them, then restore, share
 * or delete them. The album is picked from the shared storage view model's completed scan by
 * matching its name with the name passed in the arguments. The fragment's own view model turns
 * that album into a list filtered by date and size and sorted by the chosen key, and
 * handleFileListState renders the result. Selection lives in the isChecked flags of the ItemFile
 * objects in the adapter's current list; after each change, header rows, the select-all control
 * and the host toolbar count are resynced from those flags. Restore, delete-forever and back first
 * request a full-screen ad, and the actual work runs only when the matching AdPlaceEvent arrives
 * on adsManager.fullScreenFlow. Subclasses supply the file type, the layout manager and how an
 * item opens.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail

import ads.AdEvent
import ads.AdState
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.binding.HiddenThumbnailsBinding
import app.binding.AlbumDetailHeaderBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.AlbumHeader
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.dialog.DeleteConfirmDialog
import melbenex.app.recoveryfilez.dialog.FileMoreActionBottomDialogFragment
import melbenex.app.recoveryfilez.dialog.FilterItemDialogFragment
import melbenex.app.recoveryfilez.dialog.SortItemDialogFragment
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryDetailAction
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModel
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.ext.autoCleared
import viewbinding.fragmentBinding
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.FragmentExtensionsKt
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.hideLoadingOverlay
import melbenex.recoveryfilez.pushdown.ClickPushDown
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.setVisibleIf
import melbenex.recoveryfilez.show
import melbenex.recoveryfilez.showLoadingOverlay
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import snackbar.AppSnackbar
import app.recovery.state.AlbumScanState
import app.recovery.state.DataResult
import app.recovery.state.DateFilter
import app.recovery.state.RecoveryState
import app.recovery.state.SortType
import adapter.ItemHolder
import kotlin.math.roundToInt

/**
 * The layout is fragment_recovery_album_detail but it is bound through HiddenThumbnailsBinding, so
 * every view reference below goes through that binding class.
 */
@AndroidEntryPoint
abstract class BaseRecoveryAlbumDetailFragment : HiltRecoveryAlbumDetailFragmentBase(R.layout.fragment_recovery_album_detail) {
    /**
     * Scoped to the activity; here it is used only to signal that restored files changed once a
     * restore completes.
     */
    private val mainSharedViewModel: MainSharedViewModel by activityViewModels()

    // ViewModels owned by the parent fragment
    private val storageSharedViewModel: StorageSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // Own ViewModel for albumDetail state management
    private val albumDetailViewModel: RecoveryAlbumDetailViewModel by viewModels()

    /**
     * Bound to the fragment's view, so binding is only read from view callbacks, collectors and
     * lifecycle methods that run while a view exists.
     */
    val binding: HiddenThumbnailsBinding by fragmentBinding(HiddenThumbnailsBinding::bind)

    /**
     * Assigned in initViews; every handler here reads currentList from it, so these handlers are
     * only valid once that has run.
     */
    var recoveryAlbumDetailAdapter by autoCleared<AlbumDetailAdapter>()

    /**
     * Falls back to an empty string when the argument is missing. The same value is the toolbar
     * title and the key used to find the album in onScanStateChanged.
     */
    private val albumName: String by lazy { requireArguments().getString("KEY_ALBUM_NAME", "") }

    /**
     * Resolved against the parent fragment, so this fragment shares one host instance with the
     * parent and with anything else scoped the same way.
     */
    override val recoveryHostViewModel: RecoveryHostViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Becomes true only when the back ad place finishes in handleAdState; onDestroyView reads it
     * to choose between reloading and releasing the bottom banner.
     */
    private var backPressed: Boolean = false
    /**
     * Flips to true on the first error or success so that later DataEmpty emissions do not bring
     * the loading overlay back.
     */
    private var progressShown = false
    /**
     * Pushes the toolbar below the status bar, sets the title and copies the configured small-size
     * value into minSizeKb on the view model. It then applies the remote filter/sort flag and
     * shows the hide-thumbnail row only for PhotoType.
     */
    override fun refreshHeader() {
        super.refreshHeader()
        binding.toolbarLayout.updateLayoutParams<RelativeLayout.LayoutParams> {
            topMargin = FragmentExtensionsKt.getStatusBarHeight(this@BaseRecoveryAlbumDetailFragment)
        }
        binding.toolbarLayout.tvTitle.text = albumName
        albumDetailViewModel.minSizeKb = remoteConfigRepository.getAppConfig().hideThumbnailSmallSizeValue

        updateFilterSortVisibility()

        binding.hideThumbnailLayout.setVisibleIf(getFileType() == PhotoType)
    }

    /**
     * The pair comes from toolbarStateFlow as (enabled, count). For example, (true, 3) makes the
     * restore text, more icon and delete image fully opaque and formats the restore label with 3,
     * while any (false, n) goes through disableRestoreButton and shows 0.
     */
    private fun updateRestoreButton(selectedCount: Pair<Boolean, Int>) {
        val (isEnabled, count) = selectedCount

        // The restore text is shown in both branches; only its alpha and enabled state change.
        binding.toolbarLayout.tvRight.show()
        if (isEnabled) {
            binding.toolbarLayout.tvRight.alpha = 1.0f
            binding.toolbarLayout.tvRight.isEnabled = true
            binding.toolbarLayout.ivRight.alpha = 1.0f
            binding.toolbarLayout.ivRight.isEnabled = true
            binding.deleteImage.alpha = 1.0f
            binding.deleteImage.isEnabled = true
            binding.toolbarLayout.tvRight.text = getString(R.string.recovery_restore_with_format, count)
        } else {
            disableRestoreButton()
        }

        // selectAllItems and deselectAllItems change only isChecked flags and never touch views.
        // Redrawing the visible rows here lets their check icons match the new toolbar state.
        updateVisibleItemChecks()
    }

    /**
     * Only Complete is handled. The first album whose display name equals albumName wins; if none
     * matches, album becomes null and that null is still passed to generateItemFile.
     */
    private fun onScanStateChanged(state: AlbumScanState) {
        when (state) {
            is AlbumScanState.Complete -> {
                val file = state.albumFiles.firstOrNull { it.getAlbumName(requireContext()) == albumName }
                albumDetailViewModel.album = file
                albumDetailViewModel.generateItemFile(albumDetailViewModel.album)
            }

            else -> Unit
        }
    }

    /**
     * DataEmpty is treated as "still loading", not "no files". A genuinely empty album arrives as
     * DataSuccess with an empty list and takes the empty-layout branch below.
     */
    private fun handleFileListState(uiResource: DataResult<List<ItemFile>>) {
        when (uiResource) {
            is DataResult.DataEmpty -> {
                if (progressShown.not()) {
                    requireActivity().showLoadingOverlay()
                }
            }

            is DataResult.DataError -> {
                requireActivity().hideLoadingOverlay()
                progressShown = true
            }

            is DataResult.DataSuccess -> {
                requireActivity().hideLoadingOverlay()
                progressShown = true

                val data = uiResource.data
                updateSelectAllState(data)

                // Header rows are excluded from the count. For example, 2 headers and 5 files with
                // 3 of them checked give enableMoreActionToolbar(true, 3).
                val selectedItems = data.filter { it !is AlbumHeader && it.isChecked }
                val selectedCount = selectedItems.size
                recoveryHostViewModel.enableMoreActionToolbar(selectedCount != 0, selectedCount)

                // With nothing to show, the select-all control is greyed out and disabled, and the
                // collapsing toolbar is pinned with NO_SCROLL so the header cannot scroll away
                // over an empty list.
                if (data.isEmpty()) {
                    binding.emptyFileLayout.show()
                    binding.fileRecyclerView.hide()
                    binding.selectAllLayout.isSelected = false
                    binding.selectAllLayout.alpha = 0.5f
                    binding.selectAllLayout.isEnabled = false
                    // The hide-thumbnails label is formatted with the view model's smallItemCount
                    // in both branches, so it stays up to date even when the filtered list is
                    // empty.
                    binding.hideThumbnailsCountTextView.text = String.format(getString(R.string.recovery_album_detail_filter_label_hide_thumbnails), albumDetailViewModel.smallItemCount)
                    // Submitting an empty list clears rows left from an earlier, non-empty result.
                    recoveryAlbumDetailAdapter.submitList(emptyList())

                    binding.collapsingToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                        scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    }
                } else {
                    binding.emptyFileLayout.hide()
                    binding.fileRecyclerView.show()
                    binding.selectAllLayout.alpha = 1.0f
                    binding.selectAllLayout.isEnabled = true
                    binding.hideThumbnailsCountTextView.text = String.format(getString(R.string.recovery_album_detail_filter_label_hide_thumbnails), albumDetailViewModel.smallItemCount)

                    binding.hideThumbnailsCountTextView.alpha = 1.0f
                    binding.hideThumbnailSwitch.alpha = 1.0f
                    binding.hideThumbnailSwitch.isEnabled = true

                    recoveryAlbumDetailAdapter.submitList(data)

                    binding.collapsingToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                        // SCROLL plus ENTER_ALWAYS lets the toolbar collapse while scrolling down
                        // and reappear as soon as the user scrolls up.
                        scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    }
                }
            }
        }
    }

    /**
     * In progress, only the percent is forwarded to the host. On completion, the toolbar selection
     * is cleared, restored files are removed from the shared list through the same call deletion
     * uses, and the host shows the completion screen for this file type.
     */
    private fun handleRestoreState(uiResource: RecoveryState) {
        when (uiResource) {
            is RecoveryState.RecoveryInProgress -> {
                recoveryHostViewModel.sendEvent(RecoveryDetailAction.ShowRestoreInProgress(uiResource.percent))
            }

            is RecoveryState.RecoveryComplete -> {
                recoveryHostViewModel.enableMoreActionToolbar(false, 0)
                mainSharedViewModel.notifyRestoreFilesUpdated()
                storageSharedViewModel.removeDeletedRecoveryFiles(uiResource.itemFiles)
                recoveryHostViewModel.sendEvent(RecoveryDetailAction.ShowRestoreComplete(getFileType()))
            }
        }
    }

    /**
     * Deletion results arrive on recoveryScanProgress; only DataSuccess acts. The deleted files
     * are removed from the shared list, the selection toolbar is reset and a snackbar is shown.
     */
    private fun handleDeleteResult(uiResource: DataResult<List<ItemFile>>) {
        when (uiResource) {
            is DataResult.DataSuccess -> {
                val files = uiResource.data
                storageSharedViewModel.removeDeletedRecoveryFiles(files)
                recoveryHostViewModel.enableMoreActionToolbar(false, 0)
                // The snackbar is attached to the window's root view rather than to this
                // fragment's view.
                AppSnackbar.Builder(requireContext(), requireView().rootView as ViewGroup)
                    .setBackgroundRes(R.drawable.bg_snackbar_delete_file)
                    .setText(getString(R.string.file_is_deleted_successfully))
                    .build()
                    .show()
            }

            else -> Unit
        }
    }

    /**
     * when takes the first matching branch, so RequestShowing events never reach the AdPlaceEvent
     * branch below. Every other AdPlaceEvent for the listed places triggers the deferred action.
     */
    private fun handleAdState(uiResource: AdEvent) {
        when (uiResource) {
            is AdEvent.AdPlaceEvent.RequestShowing -> {
                val adPlace = uiResource.adPlace
                if (adPlace.placeName == AdPlaceName.ACTION_RESTORE_FILE) {
                    // Marks the restore button with the rewarded icon when the restore ad place is
                    // a rewarded one.
                    binding.toolbarLayout.showAdIcon(adPlace.isRewarded(), R.drawable.ic_ads_rewarded)
                }
            }
            is AdEvent.AdPlaceEvent -> {
                when (uiResource.placeName) {
                    AdPlaceName.ACTION_RESTORE_FILE -> {
                        // The selection is read from the adapter when the event arrives, not when
                        // restore was tapped, so headers are filtered out here.
                        val files = recoveryAlbumDetailAdapter.currentList.filter { it.isChecked && it !is AlbumHeader }
                        storageSharedViewModel.restoreFile(getFileType(), files)
                    }
                    AdPlaceName.ACTION_DELETE_FILE_FOREVER -> {
                        val files = recoveryAlbumDetailAdapter.currentList.filter { it.isChecked && it !is AlbumHeader }
                        storageSharedViewModel.deleteFiles(files, false)
                    }
                    AdPlaceName.ACTION_BACK_IN_ALBUM_DETAIL -> {
                        // Set before onBackPressed on the host so that onDestroyView, which may
                        // follow, sees that the exit came from back.
                        backPressed = true
                        // Clears the check flags on every shown item before leaving.
                        recoveryAlbumDetailAdapter.currentList.forEach { file -> file.isChecked = false }
                        recoveryHostViewModel.onBackPressed()
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Only the anchored album-detail bottom place is handled. A sized event sets the layout size
     * and shows the container, an error hides it, a native ad shows the container and then fills
     * it, and a banner is handed its view and size.
     */
    private fun handleBannerState(uiResource: AdState) {
        when (uiResource) {
            is AdState.AdUiResourceSized -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RECOVERY_ALBUM_DETAIL_BOTTOM) {
                    binding.bannerNativeLayout.setAdSize(uiResource.adType, uiResource.nativeSize, uiResource.width, uiResource.height, uiResource.density)
                    binding.bannerNativeLayout.show()
                }
            }

            is AdState.AdUiResourceError -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RECOVERY_ALBUM_DETAIL_BOTTOM) {
                    binding.bannerNativeLayout.hide()
                }
            }

            is AdState.AdUiResourceNative -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RECOVERY_ALBUM_DETAIL_BOTTOM) {
                    binding.bannerNativeLayout.show()
                    binding.bannerNativeLayout.setNativeAd(uiResource.nativeAd)
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RECOVERY_ALBUM_DETAIL_BOTTOM) {
                    binding.bannerNativeLayout.setBanner(uiResource.adView, uiResource.adSize)
                }
            }
        }
    }

    /**
     * The clicked header already carries its new isChecked value. That value is copied to the
     * header with the same name and to every file sharing its dateDisplay; for example, checking a
     * header whose date group holds 4 files checks all 4, and the count then becomes 4 plus any
     * checks elsewhere.
     */
    private fun toggleAlbumHeaderSelection(albumHeader: ItemFile) {
        recoveryAlbumDetailAdapter.currentList.firstOrNull { it is AlbumHeader && it.name == albumHeader.name }?.isChecked = albumHeader.isChecked
        recoveryAlbumDetailAdapter.currentList.filter { it.dateDisplay == albumHeader.dateDisplay && it !is AlbumHeader }.forEach { file ->
            file.isChecked = albumHeader.isChecked
            // Lookup by item id works because the adapter uses stable ids; rows not currently laid
            // out return null and are skipped.
            binding.fileRecyclerView.findViewHolderForItemId(file.adapterItemId)?.let {
                recoveryAlbumDetailAdapter.updateItemCheck(file, it as ItemHolder)
            }
        }
        updateSelectionCount()
        updateSelectAllState(recoveryAlbumDetailAdapter.currentList)
    }

    private fun onOpenItem(itemFile: ItemFile) {
        openItem(itemFile)
    }

    /**
     * The order is: refresh the toolbar count, then recompute this item's date header, then
     * select-all, which reads the header flags the previous step just set.
     */
    private fun onItemCheckChanged(itemFile: ItemFile) {
        updateSelectionCount()
        syncDateGroupCheck(itemFile)
        updateSelectAllState(recoveryAlbumDetailAdapter.currentList)
    }

    /**
     * Toggles the current selected state of the select-all control and applies the new state to
     * every item.
     */
    private fun onSelectAllClick(view: View) {
        val isSelected = binding.selectAllLayout.isSelected.not()
        binding.selectAllLayout.isSelected = isSelected
        if (isSelected) {
            selectAllItems()
        } else {
            deselectAllItems()
        }
    }
    private fun onFilterClick() {
        showFilterDialog()
    }

    private fun onSortClick() {
        showSortDialog()
    }

    private fun onDeleteClick() {
        showConfirmDialog()
    }

    /**
     * The work runs 150 ms after the toggle. It stores the flag, scrolls to the top and
     * regenerates the list, whose result arrives again through handleFileListState.
     */
    private fun onHideThumbnailCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        lifecycleScope.launch {
            delay(150)
            analyticsManager.logEvent("filter_hide_thumb", emptyMap<String, Any>())
            albumDetailViewModel.sizeFilterEnabled = isChecked
            binding.fileRecyclerView.scrollToPosition(0)
            albumDetailViewModel.generateItemFile(albumDetailViewModel.album)
        }
    }

    private fun onBackClick() {
        onBackPressed()
    }

    /**
     * Disabled at once to block repeat taps; restoring itself happens in handleAdState when the
     * restore ad place event arrives.
     */
    private fun onRestoreClick(view: View) {
        binding.toolbarLayout.tvRight.isEnabled = false
        analyticsManager.logEvent("file_restore", emptyMap<String, Any>())
        adsManager.showFullScreenAd(requireActivity(), placeName = AdPlaceName.ACTION_RESTORE_FILE)
    }

    private fun onMoreClick(view: View) {
        showMoreActions()
    }
    
    /**
     * The current date filter and range are passed as both the committed and the pending values,
     * and sizeFilterEnabled goes in as the custom-range flag. On confirm, the dialog's values
     * overwrite the view model's, the list is rebuilt from the top and the filter label is
     * updated.
     */
    private fun showFilterDialog() {
        val dialogFragment = FilterItemDialogFragment()
        dialogFragment.setFilterType(albumDetailViewModel.dateFilter)
        dialogFragment.setFilterStartTime(albumDetailViewModel.startDate)
        dialogFragment.setFilterEndTime(albumDetailViewModel.endDate)
        dialogFragment.setPendingStartTime(albumDetailViewModel.startDate)
        dialogFragment.setPendingEndTime(albumDetailViewModel.endDate)
        dialogFragment.setCustomRange(albumDetailViewModel.sizeFilterEnabled)
        dialogFragment.setListener { filterType, startDate, endDate, hasCustomRange ->
            binding.fileRecyclerView.scrollToPosition(0)
            albumDetailViewModel.dateFilter = filterType
            albumDetailViewModel.startDate = startDate
            albumDetailViewModel.endDate = endDate
            albumDetailViewModel.sizeFilterEnabled = hasCustomRange
            albumDetailViewModel.generateItemFile(albumDetailViewModel.album)
            
            // The when covers every DateFilter value, so adding a filter value requires adding a
            // label here.
            val filterLabel = when (filterType) {
                DateFilter.All -> getString(R.string.all_filters)
                DateFilter.LastWeek -> getString(R.string.recovery_album_detail_filter_label_within_a_week)
                DateFilter.LastSixMonths -> getString(R.string.recovery_album_detail_filter_label_within_six_months)
                DateFilter.LastMonth -> getString(R.string.recovery_album_detail_filter_label_within_a_month)
                DateFilter.Custom -> getString(R.string.recovery_album_detail_filter_label_within_customize)
            }
            binding.filterItemTextView.text = filterLabel
            dialogFragment.dismiss()
        }
        dialogFragment.show(childFragmentManager, "")
    }
    
    /**
     * Delete reuses the same confirm-then-ad path as the delete image. Share sends only checked
     * non-header items, and unselect clears every flag.
     */
    private fun showMoreActions() {
        val bottomSheetFragment = FileMoreActionBottomDialogFragment()
        bottomSheetFragment.setScreenType(screenType)
        bottomSheetFragment.setDeleteListener {
            showConfirmDialog()
        }
        bottomSheetFragment.setShareListener {
            val selectedFiles = recoveryAlbumDetailAdapter.currentList.filter { it.isChecked && it !is AlbumHeader }
            recoveryHostViewModel.sendEvent(RecoveryDetailAction.ShareItemFiles(selectedFiles))
        }
        bottomSheetFragment.setUnselectListener {
            deselectAllItems()
        }
        bottomSheetFragment.show(childFragmentManager, "")
    }
    
    
    /**
     * Sorting rebuilds the list from the stored album. The label names only the key, not the
     * direction; for example, SizeAscending and SizeDescending both show "sort by" followed by the
     * size label.
     */
    private fun showSortDialog() {
        val dialogFragment = SortItemDialogFragment()
        dialogFragment.setSortType(albumDetailViewModel.sortType)
        dialogFragment.setSortListener { sortType ->
            albumDetailViewModel.sortType = sortType
            albumDetailViewModel.generateItemFile(albumDetailViewModel.album)
            
            val sortLabel = when (sortType) {
                SortType.SizeDescending, SortType.SizeAscending -> 
                    "${getString(R.string.all_sort_by)} ${getString(R.string.all_size)}"
                SortType.DateDescending, SortType.DateAscending -> 
                    "${getString(R.string.all_sort_by)} ${getString(R.string.all_date)}"
            }
            binding.sortItemTextView.text = sortLabel
            dialogFragment.dismiss()
        }
        dialogFragment.show(childFragmentManager, "")
    }
    
    /**
     * Confirming does not delete anything directly; it starts the delete-forever ad, and
     * deleteFiles runs later in handleAdState.
     */
    private fun showConfirmDialog() {
        DeleteConfirmDialog(requireContext()).apply {
            setListener {
                onConfirmDeleteForever()
            }
        }.show()
    }

    private fun onConfirmDeleteForever() {
        adsManager.showFullScreenAd(requireActivity(), AdPlaceName.ACTION_DELETE_FILE_FOREVER)
    }

    /**
     * Headers are checked as well, but only files are counted. For example, 3 headers and 10 files
     * report 10 selected.
     */
    private fun selectAllItems() {
        recoveryAlbumDetailAdapter.currentList.forEach { it.isChecked = true }
        val selectedCount = recoveryAlbumDetailAdapter.currentList.count { it !is AlbumHeader }
        // Update Select All layout UI
        binding.selectAllLayout.isSelected = true
        recoveryHostViewModel.enableMoreActionToolbar(true, selectedCount)
    }
    
    /**
     * When the remote flag is on, the more-actions icon is hidden and the restore text gets a
     * 12sdp end margin to take its place. The sort label is reset to the date label, which matches
     * no choice having been made yet.
     */
    private fun updateFilterSortVisibility() {
        if (remoteConfigRepository.getAppConfig().isEnableFilterAndSortItemOption) {
            // Show filter/sort layout, hide select icon, update tv_right margin
            binding.filterSortLayout.show()
            binding.toolbarLayout.ivRight.hide()
            binding.toolbarLayout.tvRight.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = requireContext().resources.getDimension(R.dimen._12sdp).roundToInt()
            }
            binding.sortItemTextView.text = "${getString(R.string.all_sort_by)} ${getString(R.string.all_date)}"
        } else {
            // Hide filter/sort layout, show select icon
            binding.filterSortLayout.hide()
            binding.toolbarLayout.ivRight.show()
        }
    }
    
    /**
     * Clears every flag, headers included, and reports zero to the host toolbar.
     */
    private fun deselectAllItems() {
        recoveryAlbumDetailAdapter.currentList.forEach { it.isChecked = false }
        // Update Select All layout UI
        binding.selectAllLayout.isSelected = false
        recoveryHostViewModel.enableMoreActionToolbar(false, 0)
    }
    
    /**
     * Headers take part in the all check, so select-all turns on only when every header and every
     * file is checked; an empty list always leaves it off.
     */
    private fun updateSelectAllState(items: List<ItemFile>) {
        if (items.isEmpty()) {
            binding.selectAllLayout.isSelected = false
            return
        }
        
        val allSelected = items.all { it.isChecked }
        binding.selectAllLayout.isSelected = allSelected
    }
    
    /**
     * Redraws the check icon of each row that is on screen. It does nothing when the list is empty
     * or the layout manager is not a LinearLayoutManager, which makes the first position -1.
     */
    private fun updateVisibleItemChecks() {
        val items = recoveryAlbumDetailAdapter.currentList
        if (items.isEmpty()) return
        
        val firstVisible = getFirstVisiblePosition()
        val lastVisible = getLastVisiblePosition()
        
        if (firstVisible == -1) return
        
        for (i in firstVisible..lastVisible) {
            // Positions inside the visible range whose holder is not available are skipped.
            recoveryAlbumDetailAdapter.refreshCheckIcon((binding.fileRecyclerView.findViewHolderForLayoutPosition(i) ?: continue) as ItemHolder)
        }
    }
    
    /**
     * Counts only non-header checked items; zero reports a disabled toolbar with count 0.
     */
    private fun updateSelectionCount() {
        val selectedItems = recoveryAlbumDetailAdapter.currentList.filter { it !is AlbumHeader && it.isChecked }
        val selectedCount = selectedItems.size
        if (selectedCount == 0) {
            recoveryHostViewModel.enableMoreActionToolbar(false, 0)
        } else {
            recoveryHostViewModel.enableMoreActionToolbar(true, selectedCount)
        }
    }
    
    /**
     * A date header is checked exactly when every file with its dateDisplay is checked. For
     * example, 4 of 5 checked leaves it unchecked, while 5 of 5 checks it. Items with no header
     * for their date return early.
     */
    private fun syncDateGroupCheck(itemFile: ItemFile) {
        val list = recoveryAlbumDetailAdapter.currentList
        val header = list.firstOrNull { it.dateDisplay == itemFile.dateDisplay && it is AlbumHeader } ?: return
        val totalItems = list.count { it.dateDisplay == itemFile.dateDisplay && it !is AlbumHeader }
        val checked = list.count { it.dateDisplay == itemFile.dateDisplay && it.isChecked && it !is AlbumHeader }
        header.isChecked = totalItems == checked
        // Rebinds only the header's visible holder in place; an off-screen header has just its
        // model flag changed.
        binding.fileRecyclerView.findViewHolderForItemId(header.adapterItemId)?.let { holder ->
            recoveryAlbumDetailAdapter.bindHeader((holder as ItemHolder).binding as AlbumDetailHeaderBinding, header)
        }
    }
    
    /**
     * Greys out and disables the restore text, more icon and delete image, and resets the restore
     * label to a count of 0.
     */
    private fun disableRestoreButton() {
        binding.toolbarLayout.tvRight.alpha = 0.5f
        binding.toolbarLayout.tvRight.isEnabled = false
        binding.toolbarLayout.ivRight.alpha = 0.5f
        binding.toolbarLayout.ivRight.isEnabled = false
        binding.deleteImage.alpha = 0.5f
        binding.deleteImage.isEnabled = false
        binding.toolbarLayout.tvRight.text = getString(R.string.recovery_restore_with_format, 0)
    }
    
    /**
     * Returns -1 for any layout manager that is not a LinearLayoutManager, which
     * updateVisibleItemChecks treats as "nothing visible".
     */
    private fun getFirstVisiblePosition(): Int {
        val layoutManager = binding.fileRecyclerView.layoutManager
        return when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            else -> -1
        }
    }

    private fun getLastVisiblePosition(): Int {
        val layoutManager = binding.fileRecyclerView.layoutManager
        return when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> -1
        }
    }

    /**
     * Wires every stream to its handler: toolbar state to the restore button, scan state to album
     * lookup, list state to rendering, restore events, deletion results (collected only while at
     * least STARTED), full-screen ad events and banner/native events.
     */
    override fun observeViewModels() {
        super.observeViewModels()
        collectStateFlow(recoveryHostViewModel.toolbarStateFlow) { selectedCount ->
            updateRestoreButton(selectedCount)
        }
        collectStateFlow(storageSharedViewModel.recoveryAlbumsState) { state -> onScanStateChanged(state) }
        collectStateFlow(albumDetailViewModel.state) { files -> handleFileListState(files) }
        collectSharedFlow(storageSharedViewModel.recoveryScanEvents) { uiResource -> handleRestoreState(uiResource) }
        collectSharedFlow(storageSharedViewModel.recoveryScanProgress, Lifecycle.State.STARTED) { files -> handleDeleteResult(files) }
        collectSharedFlow(adsManager.fullScreenFlow) { adInfo -> handleAdState(adInfo) }
        collectSharedFlow(adsManager.bannerNativeFlow) { adInfo -> handleBannerState(adInfo) }
    }
    /**
     * Back does not navigate directly; it shows the back ad, and navigation happens when that
     * place's event reaches handleAdState.
     */
    override fun onBackPressed() {
        adsManager.showFullScreenAd(requireActivity(), placeName = AdPlaceName.ACTION_BACK_IN_ALBUM_DETAIL)
    }

    /**
     * The adapter's item-click listener delivers header toggles and its long-click listener opens
     * an item. Stable ids are turned on because toggleAlbumHeaderSelection and syncDateGroupCheck
     * look holders up by item id.
     */
    override fun initViews() {
        super.initViews()
        binding.toolbarLayout.ivLeft.setOnSafeClickListener {  onBackClick() }
        ClickPushDown.setPushDownTo(binding.toolbarLayout.tvRight).setOnClickListener { onRestoreClick(it) }
        ClickPushDown.setPushDownTo(binding.toolbarLayout.ivRight).setOnClickListener { onMoreClick(it) }
        recoveryAlbumDetailAdapter = AlbumDetailAdapter(appExecutors).apply {
            setHasStableIds(true)
            setOnCheckChangedListener { item -> onItemCheckChanged(item) }
            setOnItemClickListener { header -> toggleAlbumHeaderSelection(header) }
            setOnLongClickListener { item -> onOpenItem(item) }
        }

        binding.fileRecyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(50)
            adapter = recoveryAlbumDetailAdapter
            layoutManager = createLayoutManager()
            itemAnimator = DefaultItemAnimator()
        }

        binding.selectAllLayout.setOnClickListener { onSelectAllClick(it) }
        binding.filterItemTextView.setOnSafeClickListener { onFilterClick() }
        binding.sortItemTextView.setOnSafeClickListener { onSortClick() }
        binding.deleteImage.setOnSafeClickListener { onDeleteClick() }
        binding.hideThumbnailSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onHideThumbnailCheckChanged(buttonView, isChecked) }
    }

    /**
     * Preloads three full-screen ad places and asks for three banner/native places, including the
     * bottom one handled in handleBannerState.
     */
    override fun loadAds() {
        super.loadAds()
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_BACK_IN_ALBUM_DETAIL)
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_RESTORE_FILE)
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_OPEN_RESTORED_FILES_IN_RESTORE_SUCCESS)
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM)
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_RECOVERY_ALBUM_DETAIL_BOTTOM)
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_RESTORED_COMPLETE)
    }

    /**
     * Reload is chosen only when the monet config asks for it and the exit was not through the
     * back ad. Either way, the bottom banner is dealt with before super.onDestroyView runs.
     */
    override fun onDestroyView() {
        if (remoteConfigRepository.getMonetConfig().isShouldReloadBannerNativeOnNavigation && !backPressed) {
            adsManager.releaseThenReloadBannerNative(requireActivity(), AdPlaceName.ANCHORED_RECOVERY_ALBUM_DETAIL_BOTTOM)
        } else {
            adsManager.releaseBannerNative(AdPlaceName.ANCHORED_RECOVERY_ALBUM_DETAIL_BOTTOM)
        }
        super.onDestroyView()
    }

    /**
     * Asks again for the view-detail bottom place each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM)
    }

    /**
     * The observer is registered only between onStart and onStop, so data changes while the
     * fragment is stopped do not trigger its scrolls.
     */
    override fun onStart() {
        super.onStart()
        recoveryAlbumDetailAdapter.registerAdapterDataObserver(adapterDataObserver)
    }

    override fun onStop() {
        super.onStop()
        recoveryAlbumDetailAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    /**
     * Opens the item file for viewing.
     */
    abstract fun openItem(itemFile: ItemFile)
    
    /**
     * Returns the file type for this fragment (PhotoType, AudioType, etc.)
     */
    abstract fun getFileType(): FileType
    
    /**
     * Creates the appropriate LayoutManager for the RecyclerView.
     */
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * A full change, a range change (with or without payload) or a move scrolls the list to the
     * top; inserts and removals are not overridden and so leave the scroll position alone.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Scroll to top after data changes
            binding.fileRecyclerView.scrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // Scroll to top when items change
            binding.fileRecyclerView.scrollToPosition(0)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Scroll to top when items move
            binding.fileRecyclerView.scrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            // Scroll to top when items change with payload
            binding.fileRecyclerView.scrollToPosition(0)
        }
    }

    companion object
}
