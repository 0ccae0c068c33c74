/*
 * Turns the storage scan for one file type into a scanning screen: a scan button or animation, a
 * progress bar, and a list of albums shown as title and content rows. Tapping the scan card checks
 * permission and asks the parent-scoped storage view model to calculate folders. Every state it
 * emits on recoveryAlbumsState is rendered by applyScanningState. Ad events on the full-screen
 * flow start the scan, leave the screen or open an album, and banner events fill the bottom ad
 * slot. hasAlbumFiles decides what back does. sharedViewModel.albumName carries the tapped album
 * from onAlbumClicked to the ACTION_VIEW_ALBUM event that opens it.
 */
package melbenex.app.recoveryfilez.features.main.recovery.album

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ads.AdEvent
import ads.AdState
import app.scan.RecoveryScanLayoutType
import callbacks.MainFragmentCallbacks
import app.binding.ScanningBinding
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingItemDecoration
import melbenex.recoveryfilez.ext.autoCleared
import viewbinding.viewBinding
import melbenex.app.recoveryfilez.data.AlbumChildViewType
import melbenex.app.recoveryfilez.data.AlbumFile
import melbenex.app.recoveryfilez.data.AlbumType
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.app.recoveryfilez.features.main.MainEvent
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryDetailAction
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModel
import melbenex.app.recoveryfilez.permission.OnRequestStorageDelegationImpl
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.BaseFragment
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.hasStoragePermission
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.setGoneIf
import melbenex.recoveryfilez.setInvisible
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.setVisibleIf
import melbenex.recoveryfilez.show
import melbenex.recoveryfilez.showToast
import melbenex.recoveryfilez.pushdown.ClickPushDown
import melbenex.recoveryfilez.recyclerview.NpaLinearLayoutManager
import app.recovery.state.AlbumScanState

/**
 * Abstract Hilt entry point that binds the shared layout. Each concrete subclass picks the file
 * type and the strings, so one screen serves photos, videos and other files.
 */
@AndroidEntryPoint
abstract class BaseRecoveryAlbumFragment :
    HiltRecoveryAlbumFragmentBase(R.layout.fragment_recovery_album),
    MainFragmentCallbacks {

    /**
     * Argument keys for two flags. Both are read lazily from the fragment arguments and default to
     * false when absent.
     */
    companion object {
        private const val KEY_IS_REOPEN_FROM_PERMISSION_SETTING = "KEY_IS_REOPEN_FROM_PERMISSION_SETTING"
        private const val KEY_IS_FROM_RESTORED_SCREEN = "KEY_IS_FROM_RESTORED_SCREEN"
    }

    /**
     * Selects the analytics event in startScan and is passed to scanRecoveryFiles. It also sets
     * the preview size in submitAlbumList: photos show 3 items per album while scanning, any other
     * type shows 2.
     */
    abstract val fileType: FileType

    /**
     * Text shown under the scan card before a scan starts.
     */
    @get:StringRes
    abstract val labelRes: Int

    /**
     * Message shown in the empty layout when a list update carries no albums.
     */
    @get:StringRes
    abstract val scanCompleteMessageRes: Int

    /**
     * Sent with OpenScanComplete when the scan reaches Success.
     */
    @get:StringRes
    abstract val scanCompleteMessageSecondRes: Int

    /**
     * Toolbar title. It is replaced by the "scanning" label during progress and restored on
     * Success and Complete.
     */
    @get:StringRes
    abstract val titleRes: Int

    val binding by viewBinding(ScanningBinding::bind)

    private val mainViewModel by activityViewModels<MainSharedViewModel>()
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent see the same scan
     * state and the same albumName.
     */
    private val storageViewModel by viewModels<StorageSharedViewModel>(ownerProducer = { requireParentFragment() })
    override val sharedViewModel: RecoveryHostViewModel by viewModels<RecoveryHostViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Handles the storage-permission request flow. It is initialized in onCreate through
     * onCreateSetup and driven through onScreenTypeChanged.
     */
    private val storageDelegation = OnRequestStorageDelegationImpl()

    /**
     * Three collectors feed the screen: scan states go to applyScanningState, full-screen ad
     * events to handleActionEvent, and banner states to handleBannerState.
     */
    override fun handleObservable() {
        super.handleObservable()

        collectStateFlow(storageViewModel.recoveryAlbumsState) {
            applyScanningState(it)
        }

        collectSharedFlow(adsManager.fullScreenFlow) {
            handleActionEvent(it)
        }

        collectSharedFlow(adsManager.bannerNativeFlow) {
            handleBannerState(it)
        }
    }

    /**
     * Open so subclasses can change how the delegation is set up. onCreate calls it with a grant
     * callback that reloads ads and folder data.
     */
    open fun onCreateSetup(
        fragment: BaseFragment,
        appPreferences: AppPreferences,
        onUserSelectDoNotShowAgain: (doNotShowAgain: Boolean) -> Unit,
        permissionGranted: (Boolean) -> Unit
    ) {
        storageDelegation.init(
            fragment,
            appPreferences,
            onUserSelectDoNotShowAgain,
            permissionGranted
        )
    }

    /**
     * When albums are listed, back sends Dismissed instead of leaving. Otherwise backPressed is
     * set so onDestroyView releases the banner rather than reloading it. The rating dialog is
     * requested only when openAppCount is above zero and the scan state is Complete.
     */
    override fun onBackPressed() {
        if (hasAlbumFiles) {
            dispatchEvent(RecoveryDetailAction.Dismissed.INSTANCE)
        } else {
            backPressed = true
            if (appPreferences.openAppCount > 0 && storageViewModel.recoveryAlbumsState.value is AlbumScanState.Complete) {
                mainViewModel.sendEvent(MainEvent.ShowRatingDialog.INSTANCE)
            }
            super.onBackPressed()
        }
    }

    override fun setupViews() {
        super.setupViews()

        binding.toolbarLayout.ivLeft.setOnSafeClickListener(::onBackClicked)

        // Re-enabled whenever the views are set up. Starting a scan disables it so a second scan
        // cannot be launched from the card.
        binding.scanCardView.isEnabled = true
        ClickPushDown.of(binding.scanCardView).setOnClickListener { onScanButtonClicked(it) }

        // Stable ids are turned on before the list is attached to the RecyclerView.
        recoveryAlbumAdapter = AlbumAdapter(appExecutors).apply {
            setHasStableIds(true)
            setOnItemClickListener {
                onAlbumClicked(it)
            }
        }

        binding.albumRecyclerView.apply {
            setHasFixedSize(true)
            // Keeps up to 50 off-screen rows built so scrolling back does not rebind them.
            setItemViewCacheSize(50)
            adapter = recoveryAlbumAdapter
            layoutManager = NpaLinearLayoutManager(requireContext())
            addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelSize(R.dimen._12sdp)))
        }
    }

    /**
     * Preloads the ads for backing out and for viewing an album, and shows the anchored bottom
     * banner. onCreate also calls this when permission is granted.
     */
    override fun onNetworkConnected() {
        super.onNetworkConnected()
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_BACK_IN_ALBUM_DETAIL)
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_RECOVERY_ALBUM_BOTTOM)
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_VIEW_ALBUM)
    }

    /**
     * Forwards to the permission delegation. checkPermissionAndScan also calls this, passing
     * fromRestoredScreen and the remote new-design flag as the last two arguments.
     */
    override fun onScreenTypeChanged(
        currentScreenType: ScreenType,
        isPreviousScreenDedicatedScreen: Boolean,
        isFromStopState: Boolean
    ) {
        storageDelegation.onScreenTypeChanged(currentScreenType, isPreviousScreenDedicatedScreen, isFromStopState)
    }

    override fun onViewReady() {
        super.onViewReady()

        // Pushes the toolbar down by the status-bar height so it is not drawn under the status
        // bar.
        val params = binding.toolbarLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = getStatusBarHeight(this)
        binding.toolbarLayout.layoutParams = params

        binding.toolbarLayout.tvTitle.text = getString(titleRes)
        binding.touchToScanTextView.text = getString(labelRes)

        binding.emptyFileTextView.text = getString(scanCompleteMessageRes)

        // The remote layout type chooses between the scan animation and the scan button. The
        // status text is black over the animation and white over the button.
        binding.scanAnimation.setGoneIf(scanStatus is RecoveryScanLayoutType.Button)
        binding.scanButton.setGoneIf(scanStatus is RecoveryScanLayoutType.Animation)
        binding.scanningStatusTextView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                (if (scanStatus is RecoveryScanLayoutType.Animation) R.color.black else R.color.white)
            )
        )

        // When the screen reopens from the permission settings and permission is now granted,
        // folder calculation starts without another tap.
        if (reopenFromPermissionSetting) {
            if (requireActivity().hasStoragePermission) {
                storageViewModel.calculateAllFolder()
            }
        }

        binding.touchToScanTextView.show()
    }

    /**
     * Read once, on first use, from the remote app config. It stays fixed for the life of this
     * fragment instance.
     */
    private val scanStatus by lazy { remoteConfigRepository.getAppConfig().recoveryScanLayoutType }

    private fun onBackClicked() = onBackPressed()

    /**
     * True once back has really left the screen. It makes onDestroyView release the bottom banner
     * instead of reloading it.
     */
    private var backPressed = false

    private fun onScanButtonClicked(view: View) {
        checkPermissionAndScan()
    }

    /**
     * With permission, only folder calculation starts here. The scan itself starts later, either
     * from the Idle state when reopened from settings or from the ACTION_SCAN_RECOVERY_FILE ad
     * event. Without permission, the delegation's request flow runs.
     */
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

    /**
     * Logs a type-specific event and then "scan_file" in every case, so a type other than the
     * three listed logs only "scan_file". It then blocks the card, starts the scan and preloads
     * the exit ad.
     */
    private fun startScan() {
        when (fileType) {
            PhotoType -> {
                analyticsManager.logEvent("scan_photo")
            }

            VideoType -> {
                analyticsManager.logEvent("scan_video")
            }

            OtherType -> {
                analyticsManager.logEvent("scan_other")
            }

            else -> Unit
        }
        analyticsManager.logEvent("scan_file")

        binding.scanCardView.isEnabled = false
        storageViewModel.scanRecoveryFiles(fileType)
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_ACCEPT_EXIT_IN_RECOVERY_LIST)
    }

    /**
     * requireArguments throws if the fragment was created without arguments, even though
     * getBoolean itself defaults to false.
     */
    private val reopenFromPermissionSetting by lazy {
        requireArguments().getBoolean(KEY_IS_REOPEN_FROM_PERMISSION_SETTING, false)
    }
    private val fromRestoredScreen by lazy {
        requireArguments().getBoolean(KEY_IS_FROM_RESTORED_SCREEN, false)
    }

    private fun setStartScanVisible(visible: Boolean) {
        binding.startScanLayout.setVisibleIf(visible)
    }

    /**
     * autoCleared ties the adapter to the view's lifetime. It must be assigned in setupViews
     * before onStart registers the observer on it.
     */
    private var recoveryAlbumAdapter: AlbumAdapter by autoCleared()
    /**
     * Running sum of vertical scroll deltas, tracked only between onStart and onStop. Scrolling
     * down 120 and back up 120 returns it to 0, which the data observer reads as "at top".
     */
    private var scrollOffset = 0
    /**
     * True while the current state holds at least one album. It makes back dismiss the result
     * instead of leaving.
     */
    private var hasAlbumFiles = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset += dy
        }
    }

    // Keeps the list pinned to the top while albums arrive, unless the user has scrolled.
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // For example, with scrollOffset at 300 after the user scrolls down, new rows inserted
            // at 0 leave the scroll position alone.
            if (positionStart == 0 && scrollOffset == 0) {
                binding.albumRecyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Each album becomes two rows: the album object itself marked Title, then a copy marked
     * Content. Marking the Title row changes the object that came from the scan state. With sort
     * true, the content copy is cut to the preview size. A photo album of 10 files gives a Title
     * row plus a Content row holding 3, while the Title row keeps all 10.
     */
    private fun submitAlbumList(
        albums: List<AlbumFile>,
        sort: Boolean
    ) {
        // An empty list hides the RecyclerView and shows the empty message. An empty list is still
        // submitted so stale rows are cleared.
        if (albums.isEmpty()) {
            binding.emptyFileLayout.show()
            binding.albumRecyclerView.hide()
            recoveryAlbumAdapter.submitList(emptyList())
        } else {
            binding.emptyFileLayout.hide()
            binding.albumRecyclerView.show()

            val items = arrayListOf<AlbumFile>()
            val MAX_ITEMS_IN_ALBUM_SCANNING = if (fileType == PhotoType) 3 else 2
            albums.forEach { item ->
                item.childViewType = AlbumChildViewType.Title
                items.add(item)

                val child = item.copy().also {
                    it.childViewType = AlbumChildViewType.Content
                    if (sort) {
                        it.itemFiles = it.itemFiles.take(MAX_ITEMS_IN_ALBUM_SCANNING).toMutableList()
                    } else {
                        it.itemFiles = it.itemFiles
                    }
                }
                items.add(child)
            }
            // Submits a fresh list instance rather than the local builder.
            recoveryAlbumAdapter.submitList(items.toMutableList())
        }
    }

    /**
     * Maps each scan state to the screen. Only InProgress and Complete change the album list.
     * Success hands off to the scan-complete screen, and InProgressBar updates only the progress.
     */
    private fun applyScanningState(scanningState: AlbumScanState) {
        when (scanningState) {
            AlbumScanState.None -> {
                hasAlbumFiles = false
                binding.scanningStatusTextView.text = getString(R.string.all_label_scan)
                setStartScanVisible(true)
            }

            // Reopened from permission settings means the user already asked to scan, so the scan
            // starts at once. Otherwise the parent is told the screen is idle.
            AlbumScanState.Idle -> {
                if (reopenFromPermissionSetting) {
                    startScan()
                } else {
                    dispatchEvent(RecoveryDetailAction.Idle.INSTANCE)
                }
            }

            // Failed brings the start layout back, resets the scan visual for the current layout
            // type, and shows both the album-detail and scan-complete banners.
            AlbumScanState.Failed -> {
                hasAlbumFiles = false
                setStartScanVisible(true)

                when (scanStatus) {
                    is RecoveryScanLayoutType.Button -> {
                        binding.scanButton.reset()
                        binding.scanningStatusTextView.text = getString(R.string.recovery_label_scanning)
                    }

                    is RecoveryScanLayoutType.Animation -> {
                        binding.scanningStatusTextView.hide()
                        binding.scanAnimation.cancelAnimation()
                        binding.scanAnimation.clearAnimation()
                        binding.scanAnimation.setAnimation(R.raw.animation_scan_step_2)
                        binding.scanAnimation.repeatCount = ValueAnimator.INFINITE
                        binding.scanAnimation.playAnimation()
                    }
                }
                binding.touchToScanTextView.setInvisible()
                adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_RECOVERY_ALBUM_DETAIL_BOTTOM)
                adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_SCAN_COMPLETE)
            }

            is AlbumScanState.InProgress -> {
                val albumFiles: List<AlbumFile> = scanningState.albumFiles.toMutableList()
                hasAlbumFiles = albumFiles.isNotEmpty()

                setStartScanVisible(false)

                when (scanStatus) {
                    is RecoveryScanLayoutType.Button -> {
                        binding.scanButton.stop()
                    }

                    is RecoveryScanLayoutType.Animation -> {
                        binding.scanAnimation.cancelAnimation()
                        binding.scanAnimation.clearAnimation()
                    }
                }

                binding.progressGroup.show()
                binding.scannedPathTextView.text = scanningState.currentPath
                binding.toolbarLayout.tvTitle.text = getString(R.string.recovery_label_scanning)
                binding.scanningProgress.progress = scanningState.percent.toInt()

                submitAlbumList(albumFiles, sort = true)
                binding.touchToScanTextView.setInvisible()
            }

            is AlbumScanState.InProgressBar -> {
                setStartScanVisible(false)
                binding.startScanLayout.hide()

                when (scanStatus) {
                    is RecoveryScanLayoutType.Button -> {
                        binding.scanButton.stop()
                    }

                    is RecoveryScanLayoutType.Animation -> {
                        binding.scanAnimation.cancelAnimation()
                        binding.scanAnimation.clearAnimation()
                    }
                }

                binding.progressGroup.show()
                binding.toolbarLayout.tvTitle.text = getString(R.string.recovery_label_scanning)
                binding.scanningProgress.progress = scanningState.percent.toInt()
                binding.touchToScanTextView.setInvisible()
            }

            is AlbumScanState.Success -> {
                val albumFiles: List<AlbumFile> = scanningState.albumFiles.toMutableList()
                hasAlbumFiles = albumFiles.isNotEmpty()

                binding.progressGroup.hide()
                binding.toolbarLayout.tvTitle.text = getString(titleRes)

                dispatchEvent(
                    RecoveryDetailAction.OpenScanComplete(
                        scanningState.numberOfFilesFound,
                        getString(scanCompleteMessageSecondRes),
                        fileType
                    )
                )
                binding.touchToScanTextView.setInvisible()
            }

            is AlbumScanState.Complete -> {
                val albumFiles: List<AlbumFile> = scanningState.albumFiles.toMutableList()
                hasAlbumFiles = albumFiles.isNotEmpty()

                binding.progressGroup.hide()
                binding.toolbarLayout.tvTitle.text = getString(titleRes)

                submitAlbumList(albumFiles, sort = false)

                binding.touchToScanTextView.setInvisible()
            }
        }
    }

    /**
     * Routes full-screen ad events by place name. Other event types and places are ignored.
     */
    private fun handleActionEvent(actionEvent: AdEvent) {
        if (actionEvent is AdEvent.AdPlaceEvent) {
            if (actionEvent.placeName == AdPlaceName.ACTION_SCAN_RECOVERY_FILE) {
                startScan()
            }
            if (actionEvent.placeName == AdPlaceName.ACTION_ACCEPT_EXIT_IN_RECOVERY_LIST) {
                // Clearing the flag first makes the following onBackPressed leave the screen
                // instead of dispatching Dismissed.
                hasAlbumFiles = false
                onBackPressed()
            }
            if (actionEvent.placeName == AdPlaceName.ACTION_VIEW_ALBUM) {
                // Clear any selection left in the albums before opening one (other files have no
                // combined album, so every album is cleared).
                val combinedAlbum = recoveryAlbumAdapter.currentList
                combinedAlbum.forEach { album -> album.itemFiles.forEach { it.isChecked = false } }

                // Turns off the multi-select toolbar with a count of 0 before opening the album.
                sharedViewModel.enableMoreActionToolbar(false, 0)
                // Looks up the album by the name stored in onAlbumClicked. A Title row comes
                // before its Content row with the same name, so the Title row, which has every
                // file, is matched. If the list changed and no name matches, a toast is shown
                // instead.
                val album = recoveryAlbumAdapter.currentList.firstOrNull { it.name == sharedViewModel.albumName }
                if (album == null) {
                    showToast("Open album failed, please try again!")
                    return
                }
                dispatchEvent(RecoveryDetailAction.OpenAlbumDetail(album))
            }
        }
    }

    /**
     * Reacts only to the bottom anchored place; events for other places leave this layout alone. A
     * sized resource sets its size before being shown, while native and banner resources are shown
     * first and then filled. An error hides the slot.
     */
    private fun handleBannerState(uiResource: AdState) {
        when (uiResource) {
            is AdState.AdUiResourceSized -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RECOVERY_ALBUM_BOTTOM) {
                    binding.bannerNativeLayout.also {
                        it.setAdSize(uiResource.adType, uiResource.nativeSize, uiResource.width, uiResource.height, uiResource.density)
                        it.show()
                    }
                }
            }

            is AdState.AdUiResourceNative -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RECOVERY_ALBUM_BOTTOM) {
                    binding.bannerNativeLayout.also {
                        it.show()
                        it.setNativeAd(uiResource.nativeAd, uiResource.nativeSize)
                    }
                }
            }

            is AdState.AdUiResourceError -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RECOVERY_ALBUM_BOTTOM) {
                    binding.bannerNativeLayout.hide()
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_RECOVERY_ALBUM_BOTTOM) {
                    binding.bannerNativeLayout.also {
                        it.show()
                        it.setBanner(uiResource.adView, uiResource.adSize)
                    }
                }
            }
        }
    }

    /**
     * Taps do nothing until the state reports isScanComplete. The album name is stored so the
     * ACTION_VIEW_ALBUM event can find the row after the full-screen ad.
     */
    private fun onAlbumClicked(albumFile: AlbumFile) {
        if (storageViewModel.recoveryAlbumsState.value.isScanComplete) {
            adsManager.showFullScreenAd(requireActivity(), AdPlaceName.ACTION_VIEW_ALBUM)
            sharedViewModel.albumName = albumFile.name
        }
    }

    /**
     * Reloads the bottom banner when the remote monetization config asks for it and the view is
     * going away without a real back. Otherwise the banner is released. This runs before super so
     * the activity is still reachable.
     */
    override fun onDestroyView() {
        if (remoteConfigRepository.getMonetConfig().isShouldReloadBannerNativeOnNavigation && backPressed.not()) {
            adsManager.releaseThenReloadBannerNative(requireActivity(), AdPlaceName.ANCHORED_RECOVERY_ALBUM_BOTTOM)
        } else {
            adsManager.releaseBannerNative(AdPlaceName.ANCHORED_RECOVERY_ALBUM_BOTTOM)
        }
        super.onDestroyView()
    }

    /**
     * The scroll listener and the data observer are added here and removed in onStop, so each
     * start/stop pair stays balanced. A fragment opened from the restored screen checks permission
     * and begins folder calculation on every start.
     */
    override fun onStart() {
        super.onStart()
        binding.albumRecyclerView.addOnScrollListener(scrollListener)
        recoveryAlbumAdapter.registerAdapterDataObserver(adapterDataObserver)

        if (fromRestoredScreen) {
            checkPermissionAndScan()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.albumRecyclerView.removeOnScrollListener(scrollListener)
        recoveryAlbumAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    /**
     * Sets up the permission delegation. On a grant it loads ads, recalculates folders and tells
     * the main view model that restore files changed. A denial and the do-not-show-again choice
     * trigger nothing here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateSetup(
            fragment = this@BaseRecoveryAlbumFragment,
            appPreferences = appPreferences,
            onUserSelectDoNotShowAgain = {},
            permissionGranted = {
                if (it) {
                    onNetworkConnected()
                    storageViewModel.calculateAllFolder()
                    mainViewModel.notifyRestoreFilesUpdated()
                }
            }
        )
    }
}
