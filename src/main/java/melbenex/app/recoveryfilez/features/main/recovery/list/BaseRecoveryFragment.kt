/*
 * Runs a recovery list screen for one file type, from the scan card to the flat file list. Scan
 * state comes from the parent-scoped StorageSharedViewModel and is drawn by applyScanState, which
 * fills the adapter through submitFiles. Tick counts go into RecoveryHostViewModel's toolbar
 * state, and the toolbar collector turns that state into the Restore (n) button and the more icon.
 * Scan, restore, delete-forever and exit each run only when adsManager.fullScreenFlow emits their
 * ad place, so each one acts after its ad, on the files ticked at that moment. Restore and delete
 * results come back as shared-flow events that remove those files from the scan list and reset the
 * toolbar.
 */
package melbenex.app.recoveryfilez.features.main.recovery.list

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScanningBinding
import callbacks.MainFragmentCallbacks
import app.recovery.state.DataResult
import app.recovery.state.RecoveryState
import app.recovery.state.ScanState
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.dialog.FileMoreActionBottomDialogFragment
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryDetailAction
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModel
import melbenex.app.recoveryfilez.permission.OnRequestStorageDelegationImpl
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.ext.autoCleared
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.hasStoragePermission
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.pushdown.ClickPushDown
import melbenex.recoveryfilez.setVisibleIf
import melbenex.recoveryfilez.show
import snackbar.AppSnackbar
import viewbinding.viewBinding

/**
 * The list-style recovery screen that remote config can pick instead of the album screen: the same
 * scan card, then every found file of [fileType] in one flat list (newest first). A tap on a file
 * opens it ([onItemClicked]); ticking files shows Restore (n) and the more-actions sheet in the top
 * bar, which restore, share, delete or unselect the ticked files as the album detail does.
 */
abstract class BaseRecoveryFragment : Hilt_BaseRecoveryFragment(R.layout.fragment_recovery_album), MainFragmentCallbacks {

    /**
     * Each subclass fixes one type, which goes to scanRecoveryFiles, restoreFile, OpenScanComplete
     * and ShowRestoreComplete.
     */
    abstract val fileType: FileType

    /**
     * Set in setupViews and set again on ScanSuccess and ScanComplete, because showProgress
     * replaces the title with the scanning label.
     */
    @get:StringRes
    abstract val titleRes: Int

    /** "Touch to scan" label. */
    @get:StringRes
    abstract val hintRes: Int

    /** Shown in the list area when the scan found nothing. */
    @get:StringRes
    abstract val emptyMessageRes: Int

    /** Shown on the scan-complete screen when the scan found nothing. */
    @get:StringRes
    abstract val emptyMessageResAlt: Int

    /**
     * The adapter's click listener casts each tapped item to ItemFile before calling this, so the
     * list must hold only ItemFile.
     */
    abstract fun onItemClicked(fileItem: ItemFile)

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createItemDecoration(): RecyclerView.ItemDecoration

    private val binding by viewBinding(ScanningBinding::bind)
    /**
     * Scoped to the parent fragment, so the scan state outlives this view and is shared with the
     * parent's other children.
     */
    private val storageViewModel by viewModels<StorageSharedViewModel>(ownerProducer = { requireParentFragment() })
    private val mainSharedViewModel by activityViewModels<MainSharedViewModel>()
    /**
     * Uses the same parent as storageViewModel; the toolbar's enabled flag and tick count live
     * here.
     */
    override val sharedViewModel: RecoveryHostViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val storageDelegation = OnRequestStorageDelegationImpl()
    /**
     * Set in setupViews; onBackPressed and checkedFiles read it, so they need the view to be set
     * up.
     */
    private var fileListAdapter: FileListAdapter by autoCleared()

    /**
     * Defaults to false when the argument is absent, so ScanIdle then goes through the host's scan
     * ad.
     */
    private val reopenFromPermissionSetting by lazy {
        requireArguments().getBoolean("KEY_IS_REOPEN_FROM_PERMISSION_SETTING", false)
    }
    /**
     * Decides the automatic scan in onStart and is passed on to the permission flow in
     * checkPermissionAndScan.
     */
    private val fromRestoredScreen by lazy {
        requireArguments().getBoolean("KEY_IS_FROM_RESTORED_SCREEN", false)
    }

    fun analyticsLogger(): AnalyticsLogger = analyticsManager

    /** Where the subclasses send the screen they open: the recovery host. */
    fun navigator(): BaseRecoveryFragment = this

    fun navigate(action: RecoveryDetailAction) = dispatchEvent(action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On grant, runs the same counting step as a tap on the scan card; a denial does nothing
        // here.
        storageDelegation.init(this, appPreferences, {}) { granted ->
            if (granted) storageViewModel.calculateAllFolder()
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.toolbarLayout.tvTitle.text = getString(titleRes)
        binding.toolbarLayout.ivLeft.setOnClickListener { onBackPressed() }
        binding.touchToScanTextView.text = getString(hintRes)
        binding.emptyFileTextView.text = getString(emptyMessageRes)
        binding.scanAnimation.hide()
        // The card first checks permission; the scan itself only starts from the ScanIdle path.
        ClickPushDown.of(binding.scanCardView).setOnClickListener { checkPermissionAndScan() }
        ClickPushDown.of(binding.toolbarLayout.tvRight).setOnClickListener {
            // Enabled again by the next selection, so repeated taps ask for one restore only.
            it.isEnabled = false
            analyticsManager.logEvent("file_restore")
            // The restore itself waits for this place's event in handleObservable.
            adsManager.showFullScreenAd(requireActivity(), AdPlaceName.ACTION_RESTORE_FILE)
        }
        ClickPushDown.of(binding.toolbarLayout.ivRight).setOnClickListener { showMoreActions() }

        fileListAdapter = FileListAdapter(appExecutors).apply {
            setOnItemClickListener { item -> onItemClicked(item as ItemFile) }
            // Counts over the whole current list. For example, 3 of 10 ticked sends (true, 3),
            // which shows "Restore (3)", and unticking all sends (false, 0), which hides both
            // buttons.
            setOnSelectionChangedListener {
                val checked = currentList.count { it.isChecked }
                sharedViewModel.enableMoreActionToolbar(checked > 0, checked)
            }
        }
        binding.albumRecyclerView.apply {
            adapter = fileListAdapter
            layoutManager = createLayoutManager()
            addItemDecoration(createItemDecoration())
        }
    }

    override fun handleObservable() {
        super.handleObservable()
        // A StateFlow hands its current value to each new collector, so a re-created view redraws
        // the last scan state at once.
        collectStateFlow(storageViewModel.recoveryItemsState) { applyScanState(it) }
        // This collector sets tvRight's enabled flag again, which undoes the disable from the
        // restore tap.
        collectStateFlow(sharedViewModel.toolbarStateFlow) { (enabled, count) ->
            binding.toolbarLayout.tvRight.setVisibleIf(enabled)
            binding.toolbarLayout.tvRight.isEnabled = enabled
            binding.toolbarLayout.ivRight.setVisibleIf(enabled)
            binding.toolbarLayout.tvRight.text = getString(R.string.recovery_restore_with_format, count)
        }
        collectSharedFlow(storageViewModel.recoveryScanEvents) { onRestoreStateChanged(it) }
        // This collector, unlike the others, is given Lifecycle.State.STARTED explicitly.
        collectSharedFlow(storageViewModel.recoveryScanProgress, Lifecycle.State.STARTED) { onDeleteResult(it) }
        // Each ad place starts one action, and this fragment ignores the other places.
        collectSharedFlow(adsManager.fullScreenFlow) {
            when (it.placeName) {
                AdPlaceName.ACTION_SCAN_RECOVERY_FILE -> startScan()
                // The ticked files are read when the ad event arrives, not at the tap.
                AdPlaceName.ACTION_RESTORE_FILE -> storageViewModel.restoreFile(fileType, checkedFiles())
                AdPlaceName.ACTION_DELETE_FILE_FOREVER -> storageViewModel.deleteFiles(checkedFiles(), false)
                // Calls super directly, because this class's onBackPressed would send Dismissed
                // again while the list has files.
                AdPlaceName.ACTION_ACCEPT_EXIT_IN_RECOVERY_LIST -> super.onBackPressed()
                else -> Unit
            }
        }
    }

    /** While found files are listed, back asks the host's exit confirmation, whose ad event leaves. */
    override fun onBackPressed() {
        // With an empty list (no scan yet or nothing found) back leaves without asking.
        if (fileListAdapter.currentList.isNotEmpty()) dispatchEvent(RecoveryDetailAction.Dismissed.INSTANCE) else super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Scans only when no scan state exists yet, so a later onStart with results already listed
        // does not scan again.
        if (fromRestoredScreen && storageViewModel.recoveryItemsState.value.isNone) checkPermissionAndScan()
    }

    override fun onNetworkConnected() {
        super.onNetworkConnected()
        // Loads the scan ad early so it can show after the tap on the scan card.
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_SCAN_RECOVERY_FILE)
    }

    override fun onScreenTypeChanged(
        currentScreenType: melbenex.recoveryfilez.fragment.ScreenType,
        openPermissionSettingFromRestored: Boolean,
        showAllFilesDialog: Boolean
    ) = storageDelegation.onScreenTypeChanged(currentScreenType, openPermissionSettingFromRestored, showAllFilesDialog)

    private fun checkPermissionAndScan() {
        if (requireActivity().hasStoragePermission) {
            // Disabled here so repeated taps do not start a second count.
            binding.scanCardView.isEnabled = false
            storageViewModel.calculateAllFolder()
        } else {
            // Without permission, the current screen type goes to the storage delegation, along
            // with the remote flag for the newer permission design.
            onScreenTypeChanged(
                screenType, fromRestoredScreen,
                remoteConfigRepository.getAppConfig().isEnableRequestStoragePermissionNewDesign
            )
        }
    }

    private fun startScan() {
        analyticsManager.logEvent("scan_file")
        storageViewModel.scanRecoveryFiles(fileType)
    }

    private fun applyScanState(state: ScanState) {
        when (state) {
            ScanState.ScanNone -> {
                binding.startScanLayout.show()
                binding.scanningStatusTextView.text = getString(R.string.all_label_scan)
            }

            ScanState.ScanPending -> binding.touchToScanTextView.hide()

            // Counting is done: the host shows the scan ad, whose event starts the scan (a return
            // from the permission settings scans at once).
            ScanState.ScanIdle -> {
                // The argument is fixed for this fragment, so every ScanIdle in it skips the ad.
                if (reopenFromPermissionSetting) startScan() else dispatchEvent(RecoveryDetailAction.Idle.INSTANCE)
            }

            is ScanState.ScanProgressBar -> showProgress(state.percent, null)

            is ScanState.ScanInProgress -> {
                // Files stream in during the scan; complete=false keeps the empty layout hidden
                // while the list is still empty.
                showProgress(state.percent, state.currentPath)
                submitFiles(state.itemFiles, complete = false)
            }

            is ScanState.ScanSuccess -> {
                binding.progressGroup.hide()
                binding.toolbarLayout.tvTitle.text = getString(titleRes)
                // The found count goes to the host's scan-complete screen, and the list is not
                // submitted on this path.
                dispatchEvent(
                    RecoveryDetailAction.OpenScanComplete(state.numberOfFilesFound, getString(emptyMessageResAlt), fileType)
                )
            }

            is ScanState.ScanComplete -> {
                binding.progressGroup.hide()
                binding.toolbarLayout.tvTitle.text = getString(titleRes)
                // complete=true lets an empty result show the empty layout.
                submitFiles(state.itemFiles, complete = true)
            }
        }
    }

    private fun showProgress(percent: Double, path: String?) {
        binding.startScanLayout.hide()
        binding.progressGroup.show()
        binding.toolbarLayout.tvTitle.text = getString(R.string.recovery_label_scanning)
        // Truncates toward zero, so 49.9 shows as 49.
        binding.scanningProgress.progress = percent.toInt()
        // A null path (ScanProgressBar) keeps the last path text on screen.
        path?.let { binding.scannedPathTextView.text = it }
    }

    /**
     * Reads the isChecked flags held on the items themselves.
     */
    private fun checkedFiles(): List<ItemFile> = fileListAdapter.currentList.filter { it.isChecked }

    /** Delete asks the host's confirmation, whose ad event deletes the ticked files. */
    private fun showMoreActions() {
        val sheet = FileMoreActionBottomDialogFragment()
        sheet.setScreenType(screenType)
        sheet.setShareListener { dispatchEvent(RecoveryDetailAction.ShareItemFiles(checkedFiles())) }
        // The deleteFiles call in the ad handler also passes false.
        sheet.setDeleteListener { dispatchEvent(RecoveryDetailAction.OpenConfirmDeleteFile(false)) }
        sheet.setUnselectListener {
            // The flags change in place on the same list, and a ListAdapter ignores a resubmit of
            // the same list, so notifyDataSetChanged is what redraws the checkboxes.
            fileListAdapter.currentList.forEach { it.isChecked = false }
            fileListAdapter.notifyDataSetChanged()
            sharedViewModel.enableMoreActionToolbar(false, 0)
        }
        sheet.show(childFragmentManager, "")
    }

    /** The restored files leave the list, which the collected scan state then shows. */
    private fun onRestoreStateChanged(state: RecoveryState) {
        when (state) {
            is RecoveryState.RecoveryInProgress -> dispatchEvent(RecoveryDetailAction.ShowRestoreInProgress(state.percent))

            is RecoveryState.RecoveryComplete -> {
                sharedViewModel.enableMoreActionToolbar(false, 0)
                mainSharedViewModel.notifyRestoreFilesUpdated()
                // The restored files are removed from the scan list held by the storage view
                // model, and the scan-state collector then redraws the list.
                storageViewModel.removeDeletedRecoveryFiles(state.itemFiles)
                dispatchEvent(RecoveryDetailAction.ShowRestoreComplete(fileType))
            }
        }
    }

    private fun onDeleteResult(result: DataResult<List<ItemFile>>) {
        // Results other than DataSuccess are dropped, with no list change and no snackbar.
        if (result !is DataResult.DataSuccess) return
        storageViewModel.removeDeletedRecoveryFiles(result.data)
        sharedViewModel.enableMoreActionToolbar(false, 0)
        // The snackbar is attached to the root of the view hierarchy, not to this fragment's
        // layout.
        AppSnackbar.Builder(requireContext(), requireView().rootView as ViewGroup)
            .setBackgroundRes(R.drawable.bg_snackbar_delete_file)
            .setText(getString(R.string.file_is_deleted_successfully))
            .build()
            .show()
    }

    private fun submitFiles(files: List<ItemFile>, complete: Boolean) {
        // For example, a complete empty result shows the empty layout, while an empty in-progress
        // list keeps it hidden.
        if (complete && files.isEmpty()) binding.emptyFileLayout.show() else binding.emptyFileLayout.hide()
        // Copies the list, because ListAdapter skips a submit of the list instance it already
        // holds.
        fileListAdapter.submitList(files.toList())
    }
}
