/*
 * Shows a list of restored files that subclasses filter and lay out, with per-item checking, a
 * select-all toggle and a more-actions sheet. Item lists come from restoredItemsState of a
 * StorageSharedViewModel scoped to the grandparent fragment. handleScanState passes them through
 * filterItems, sorts them newest first and submits them to FileListAdapter, or shows the empty
 * layout. Selection lives in each ItemFile's isChecked flag inside the adapter's current list, and
 * every change is pushed to the toolbar flag on RestoredHostViewModel and to the select-all text's
 * selected state. setupViews creates the adapter that onStart and onStop later attach observers
 * to.
 */
package melbenex.app.recoveryfilez.features.main.restored.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecoverFileDeletedBinding
import dagger.hilt.android.AndroidEntryPoint
import callbacks.MainFragmentCallbacks
import melbenex.recoveryfilez.ext.autoCleared
import viewbinding.viewBinding
import adapter.ItemHolder
import app.recovery.state.ScanState
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.dialog.DeleteConfirmDialog
import melbenex.app.recoveryfilez.dialog.FileMoreActionBottomDialogFragment
import melbenex.app.recoveryfilez.features.main.MainEvent
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.app.recoveryfilez.features.main.recovery.list.FileListAdapter
import melbenex.app.recoveryfilez.features.main.restored.RestoredAction
import melbenex.app.recoveryfilez.features.main.restored.RestoredHostViewModel
import melbenex.app.recoveryfilez.permission.OnRequestStorageDelegationImpl
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.BaseFragment
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.show

@AndroidEntryPoint
abstract class BaseRestoredFragment :
    Hilt_BaseRestoredFragment(R.layout.fragment_restored),
    MainFragmentCallbacks {

    private val binding by viewBinding(RecoverFileDeletedBinding::bind)
    /**
     * Assigned in setupViews and read by every selection helper, so none of them may run before
     * setupViews.
     */
    private var restoredFileAdapter: FileListAdapter by autoCleared()
    /**
     * Net vertical scroll summed from every onScrolled dy. Scrolling down 300 px and back up 300
     * px returns it to 0, which counts as being at the top again.
     */
    private var totalScrollY = 0

    /**
     * Fixed at false, so isBackHandlingEnabled reports false in every case.
     */
    private val ready: Boolean = false

    /**
     * Configured once per fragment instance in onCreate, through the overridable
     * initStoragePermission.
     */
    private val storagePermissionDelegate = OnRequestStorageDelegationImpl()

    private val storageSharedViewModel by viewModels<StorageSharedViewModel>(
            ownerProducer = { ownerFragment },
    )

    private val recoveryPagerViewModel by viewModels<RestoredPagerViewModel>(
            ownerProducer = { parentOwnerFragment },
    )

    private val mainSharedViewModel by activityViewModels<MainSharedViewModel>()

    /**
     * Needs the fragment to be nested two levels deep; requireParentFragment throws
     * IllegalStateException when a parent is missing.
     */
    private val ownerFragment: Fragment
        get() = requireParentFragment().requireParentFragment()

    private val parentOwnerFragment: Fragment
        get() = requireParentFragment()

    /**
     * Resolves to the same grandparent as ownerFragment, so RestoredHostViewModel and
     * StorageSharedViewModel share one owner.
     */
    private val hostOwnerFragment: Fragment
        get() = requireParentFragment().requireParentFragment()

    /**
     * rebindVisibleHolders only finds visible rows when this returns a LinearLayoutManager or a
     * subclass such as GridLayoutManager.
     */
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract val emptyMessageRes: Int

    abstract fun createItemDecoration(): RecyclerView.ItemDecoration

    /**
     * Receives every file from the scan state. An empty result shows the empty layout instead of
     * the list.
     */
    abstract fun filterItems(itemFiles: List<ItemFile>): List<ItemFile>

    /**
     * Called from onItemClicked with the row that was tapped.
     */
    abstract fun onFileSelected(itemFile: ItemFile)

    override val isBackHandlingEnabled: Boolean get() = ready

    /**
     * Open so subclasses can change how the delegate is set up. onCreate calls it before any view
     * exists.
     */
    open fun initStoragePermission(
            fragment: BaseFragment,
            appPreferences: AppPreferences,
            onUserSelectDoNotShowAgain: (Boolean) -> Unit,
            permissionGranted: (Boolean) -> Unit,
    ) {
        storagePermissionDelegate.init(
                fragment,
                appPreferences,
                onUserSelectDoNotShowAgain,
                permissionGranted,
        )
    }

    override fun onScreenTypeChanged(
            currentScreenType: ScreenType,
            showRewardAds: Boolean,
            showBackAds: Boolean,
    ) {
        storagePermissionDelegate.onScreenTypeChanged(currentScreenType, showRewardAds, showBackAds)
    }

    override val sharedViewModel: RestoredHostViewModel by viewModels(
            ownerProducer = { hostOwnerFragment },
    )

    private fun onPermissionGranted(isGranted: Boolean) {
    }

    private fun onPermissionIgnored(doNotShowAgain: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes member references, so both callbacks stay bound to this fragment instance.
        initStoragePermission(
                fragment = this@BaseRestoredFragment,
                appPreferences = appPreferences,
                onUserSelectDoNotShowAgain = this@BaseRestoredFragment::onPermissionIgnored,
                permissionGranted = this@BaseRestoredFragment::onPermissionGranted,
        )
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalScrollY += dy
        }
    }

    // Keeps the list at the top when items are inserted there and the user has not scrolled.
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // The comparison against 0 means both conditions must hold: the insert starts at the first
        // row, and the net scroll is zero. If the user has scrolled 500 px down, the list is not
        // pulled back.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            if (positionStart == 0 && totalScrollY == 0) {
                binding.fileList.scrollToPosition(0)
            }
        }
    }

    /**
     * Attached in onStart and removed in onStop so that repeated start/stop cycles never register
     * the same listener or observer twice.
     */
    override fun onStart() {
        binding.fileList.addOnScrollListener(scrollListener)
        restoredFileAdapter.registerAdapterDataObserver(adapterDataObserver)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.fileList.removeOnScrollListener(scrollListener)
        restoredFileAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    override fun setupViews() {
        super.setupViews()
        val adapter = FileListAdapter(appExecutors).apply {
            // Stable ids let the adapter match rows across submitList calls for animations.
            setHasStableIds(true)
            // Each checkbox change recomputes the toolbar and select-all state from the whole
            // current list.
            setOnSelectionChangedListener { onItemCheckChanged(it as ItemFile) }
            setOnItemClickListener { onItemClicked(it as ItemFile) }
        }
        this.restoredFileAdapter = adapter
        with(binding.fileList) {
            setHasFixedSize(true)
            // Keeps up to 50 off-screen row views bound so that short scrolls reuse them without
            // rebinding.
            setItemViewCacheSize(50)
            this.adapter = this@BaseRestoredFragment.restoredFileAdapter
            layoutManager = createLayoutManager()
            addItemDecoration(createItemDecoration())
            itemAnimator = DefaultItemAnimator()
        }

        binding.recoverButton.apply {
            // Only the three restored screen types get a label; any other screenType leaves the
            // button with empty text.
            text = when (screenType) {
                ScreenType.RestoredVideo -> getString(R.string.restore_label_deleted_videos)
                ScreenType.RestoredPhoto -> getString(R.string.restore_label_deleted_photos)
                ScreenType.RestoredOther -> getString(R.string.restore_label_deleted_files)
                else -> ""
            }
            setOnSafeClickListener { onRecoverDeletedClicked() }
        }
        binding.selectAllText.setOnClickListener { onSelectAllClicked(it) }
    }

    override fun handleObservable() {
        super.handleObservable()
        // Scan states are handled only while the fragment is at least RESUMED, so lists are
        // submitted only to a visible screen.
        collectStateFlow(storageSharedViewModel.restoredItemsState, Lifecycle.State.RESUMED) { state ->
            handleScanState(state)
        }
        // A false emission unchecks every item. In both cases the visible check icons are
        // refreshed.
        collectSharedFlow(sharedViewModel.moreActionEnabled) { needShow ->
            onSelectAllToggled(needShow)
        }
        collectSharedFlow(recoveryPagerViewModel.moreActionState, Lifecycle.State.RESUMED) {
            onMoreActionsRequested(it)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.emptyFileText.setText(emptyMessageRes)
    }

    /**
     * Only ScanInProgress and ScanComplete change the list; every other state leaves what is shown
     * untouched.
     */
    private fun handleScanState(scanningState: ScanState) {
        when (scanningState) {
            is ScanState.ScanIdle -> {
            }

            ScanState.ScanNone -> {
            }

            ScanState.ScanPending -> {
            }

            is ScanState.ScanProgressBar -> {
            }

            is ScanState.ScanInProgress -> {
                // The result of filterItems is copied so that showItems can sort it in place
                // without changing the list the subclass returned.
                showItems(filterItems(scanningState.itemFiles.toMutableList()).toMutableList())
            }

            is ScanState.ScanComplete -> {
                showItems(filterItems(scanningState.itemFiles.toMutableList()).toMutableList())
            }

            is ScanState.ScanSuccess -> {
            }
        }
    }

    private fun onSelectAllToggled(needShow: Boolean) {
        if (needShow.not()) {
            restoredFileAdapter.currentList.forEach(action = { item ->
                item.isChecked = false
            })
        }
        rebindVisibleHolders()

    }

    /**
     * The flag is ignored; any emission opens the sheet.
     */
    private fun onMoreActionsRequested(it: Boolean) {
        showMoreActions()
    }

    /**
     * Maps each restored screen to its matching recovery screen and sends an event to the
     * activity-scoped view model. Other screen types send nothing.
     */
    private fun onRecoverDeletedClicked() {
        when (screenType) {
            ScreenType.RestoredVideo -> {
                mainSharedViewModel.sendEvent(MainEvent.OpenRecoveryFlow(ScreenType.RecoveryVideo, false, true))
            }

            ScreenType.RestoredPhoto -> {
                mainSharedViewModel.sendEvent(MainEvent.OpenRecoveryFlow(ScreenType.RecoveryPhoto, false, true))
            }

            ScreenType.RestoredOther -> {
                mainSharedViewModel.sendEvent(MainEvent.OpenRecoveryFlow(ScreenType.RecoveryOther, false, true))
            }

            else -> {}
        }
    }

    private fun onSelectAllClicked(it: View) {
        // Toggles from the text's current selected state. An unselected text therefore selects
        // every item, and a selected one clears them all.
        val isSelectAll = !binding.selectAllText.isSelected
        binding.selectAllText.isSelected = isSelectAll
        if (isSelectAll) selectAll() else deselectAll()
    }

    private fun onItemCheckChanged(item: ItemFile) {
        sharedViewModel.enableMoreActionToolbar(restoredFileAdapter.currentList.any { it.isChecked })
        updateSelectAllState(restoredFileAdapter.currentList)
    }

    private fun onItemClicked(itemFile: ItemFile) {
        onFileSelected(itemFile)
    }


    /**
     * Mutates the flags in place instead of submitting a new list, so the rows must be refreshed
     * by hand afterwards.
     */
    private fun selectAll() {
        restoredFileAdapter.currentList.forEach { it.isChecked = true }
        binding.selectAllText.isSelected = true
        sharedViewModel.enableMoreActionToolbar(true)
        rebindVisibleHolders()
    }

    private fun deselectAll() {
        restoredFileAdapter.currentList.forEach { it.isChecked = false }
        binding.selectAllText.isSelected = false
        sharedViewModel.enableMoreActionToolbar(false)
        rebindVisibleHolders()
    }

    /**
     * Refreshes check icons only for rows in the visible range. It returns early for an empty list
     * or when no visible position can be found, which includes any layout manager that is not
     * linear.
     */
    private fun rebindVisibleHolders() {
        if (restoredFileAdapter.currentList.isEmpty()) return
        val firstVisible = getFirstVisiblePosition()
        val lastVisible = getLastVisiblePosition()
        if (firstVisible == RecyclerView.NO_POSITION) return
        for (pos in firstVisible..lastVisible) {
            // Null for positions in the range that have no attached holder; those are skipped.
            val holder = binding.fileList.findViewHolderForLayoutPosition(pos)
            if (holder != null) {
                restoredFileAdapter.refreshCheckIcon(holder as ItemHolder)
            }
        }
    }

    private fun getFirstVisiblePosition(): Int {
        val lm = binding.fileList.layoutManager
        return if (lm is LinearLayoutManager) {
            lm.findFirstVisibleItemPosition()
        } else {
            RecyclerView.NO_POSITION
        }
    }

    private fun getLastVisiblePosition(): Int {
        val lm = binding.fileList.layoutManager
        return if (lm is LinearLayoutManager) {
            lm.findLastVisibleItemPosition()
        } else {
            RecyclerView.NO_POSITION
        }
    }

    private fun updateSelectAllState(items: List<ItemFile>) {
        // all() on an empty list returns true, so this branch keeps select-all from appearing
        // selected when there are no items.
        if (items.isEmpty()) {
            binding.selectAllText.isSelected = false
            return
        }

        binding.selectAllText.isSelected = items.all { it.isChecked }
    }


    // Newest files first.
    private class DateCreateComparator : Comparator<ItemFile> {
        override fun compare(lhs: ItemFile, rhs: ItemFile): Int {
            // The arguments are swapped for a descending order. For dates 100 and 200,
            // compareValues(200, 100) is positive, so the older item sorts after the newer one.
            return compareValues(rhs.dateCreate, lhs.dateCreate)
        }
    }

    private fun showItems(files: MutableList<ItemFile>) {
        // Submitting an empty list clears rows left over from an earlier state while the empty
        // layout is shown.
        if (files.isEmpty()) {
            binding.emptyFileLayout.show()
            binding.fileList.hide()
            restoredFileAdapter.submitList(emptyList())
        } else {
            binding.emptyFileLayout.hide()
            binding.fileList.show()
            // Sorts in place; a single item needs no ordering.
            if (files.size > 1) {
                files.sortWith(DateCreateComparator())
            }
            // The adapter gets its own copy, so later changes to files do not reach the submitted
            // list.
            restoredFileAdapter.submitList(files.toMutableList())
        }
    }

    private fun showDeleteConfirmDialog() {
        val context = requireContext()
        DeleteConfirmDialog(context).apply {
            setListener { onDeleteConfirmed() }
            show()
        }
    }

    /**
     * Confirming a delete shows a full-screen ad for the delete-forever placement.
     */
    private fun onDeleteConfirmed() {
        adsManager.showFullScreenAd(
                requireActivity(),
                AdPlaceName.ACTION_DELETE_FILE_FOREVER,
        )
    }


    /**
     * Wires the sheet's three actions to this fragment: unselect clears the selection, share sends
     * the checked items and delete asks for confirmation first.
     */
    private fun showMoreActions() {
        val dialog = FileMoreActionBottomDialogFragment()
        dialog.setScreenType(screenType)
        dialog.setUnselectListener {
            clearSelection()
        }
        dialog.setShareListener {
            dispatchCheckedItems()
        }
        dialog.setDeleteListener {
            showDeleteConfirmDialog()
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * Resets the select-all text, the item flags and the toolbar flag together, so the three
     * states agree.
     */
    private fun clearSelection() {
        binding.selectAllText.isSelected = false
        restoredFileAdapter.currentList.forEach { it.isChecked = false }
        sharedViewModel.enableMoreActionToolbar(false)
    }

    private fun dispatchCheckedItems() {
        // The items keep the list order, which is newest first after showItems sorted them.
        val items = restoredFileAdapter.currentList.filter { it.isChecked }
        dispatchEvent(
            RestoredAction.ShareItemFiles(items)
        )
    }
}
