package melbenex.app.recoveryfilez.features.main.recovery.list

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScanningBinding
import callbacks.MainFragmentCallbacks
import app.recovery.state.ScanState
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.ItemFile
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
import melbenex.recoveryfilez.show
import viewbinding.viewBinding

/**
 * The list-style recovery screen that remote config can pick instead of the album screen: the same
 * scan card, then every found file of [fileType] in one flat list (newest first). A tap on a file
 * opens it ([onItemClicked]); ticking files enables the host's more-action toolbar.
 */
abstract class BaseRecoveryFragment : Hilt_BaseRecoveryFragment(R.layout.fragment_recovery_album), MainFragmentCallbacks {

    abstract val fileType: FileType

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

    abstract fun onItemClicked(fileItem: ItemFile)

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createItemDecoration(): RecyclerView.ItemDecoration

    private val binding by viewBinding(ScanningBinding::bind)
    private val storageViewModel by viewModels<StorageSharedViewModel>(ownerProducer = { requireParentFragment() })
    override val sharedViewModel: RecoveryHostViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val storageDelegation = OnRequestStorageDelegationImpl()
    private var fileListAdapter: FileListAdapter by autoCleared()

    private val reopenFromPermissionSetting by lazy {
        requireArguments().getBoolean("KEY_IS_REOPEN_FROM_PERMISSION_SETTING", false)
    }
    private val fromRestoredScreen by lazy {
        requireArguments().getBoolean("KEY_IS_FROM_RESTORED_SCREEN", false)
    }

    fun analyticsLogger(): AnalyticsLogger = analyticsManager

    /** Where the subclasses send the screen they open: the recovery host. */
    fun navigator(): BaseRecoveryFragment = this

    fun navigate(action: RecoveryDetailAction) = dispatchEvent(action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        ClickPushDown.of(binding.scanCardView).setOnClickListener { checkPermissionAndScan() }

        fileListAdapter = FileListAdapter(appExecutors).apply {
            setOnItemClickListener { item -> onItemClicked(item as ItemFile) }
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
        collectStateFlow(storageViewModel.recoveryItemsState) { applyScanState(it) }
        collectSharedFlow(adsManager.fullScreenFlow) {
            if (it.placeName == AdPlaceName.ACTION_SCAN_RECOVERY_FILE) startScan()
        }
    }

    override fun onStart() {
        super.onStart()
        if (fromRestoredScreen && storageViewModel.recoveryItemsState.value.isNone) checkPermissionAndScan()
    }

    override fun onNetworkConnected() {
        super.onNetworkConnected()
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_SCAN_RECOVERY_FILE)
    }

    override fun onScreenTypeChanged(
        currentScreenType: melbenex.recoveryfilez.fragment.ScreenType,
        openPermissionSettingFromRestored: Boolean,
        showAllFilesDialog: Boolean
    ) = storageDelegation.onScreenTypeChanged(currentScreenType, openPermissionSettingFromRestored, showAllFilesDialog)

    private fun checkPermissionAndScan() {
        if (requireActivity().hasStoragePermission) {
            binding.scanCardView.isEnabled = false
            storageViewModel.calculateAllFolder()
        } else {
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
                if (reopenFromPermissionSetting) startScan() else dispatchEvent(RecoveryDetailAction.Idle.INSTANCE)
            }

            is ScanState.ScanProgressBar -> showProgress(state.percent, null)

            is ScanState.ScanInProgress -> {
                showProgress(state.percent, state.currentPath)
                submitFiles(state.itemFiles, complete = false)
            }

            is ScanState.ScanSuccess -> {
                binding.progressGroup.hide()
                binding.toolbarLayout.tvTitle.text = getString(titleRes)
                dispatchEvent(
                    RecoveryDetailAction.OpenScanComplete(state.numberOfFilesFound, getString(emptyMessageResAlt), fileType)
                )
            }

            is ScanState.ScanComplete -> {
                binding.progressGroup.hide()
                binding.toolbarLayout.tvTitle.text = getString(titleRes)
                submitFiles(state.itemFiles, complete = true)
            }
        }
    }

    private fun showProgress(percent: Double, path: String?) {
        binding.startScanLayout.hide()
        binding.progressGroup.show()
        binding.toolbarLayout.tvTitle.text = getString(R.string.recovery_label_scanning)
        binding.scanningProgress.progress = percent.toInt()
        path?.let { binding.scannedPathTextView.text = it }
    }

    private fun submitFiles(files: List<ItemFile>, complete: Boolean) {
        if (complete && files.isEmpty()) binding.emptyFileLayout.show() else binding.emptyFileLayout.hide()
        fileListAdapter.submitList(files.toList())
    }
}
