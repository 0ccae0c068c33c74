/*
 * Base class for a detail screen that shows one recovered file and offers restore, delete, share,
 * info and back. Restore, permanent delete and back each start by asking the ads manager to show a
 * full-screen ad. The matching place-name event on `fullScreenFlow` then runs the real action in
 * `onAdUiEvent`. The storage view model reports results on two flows, which the handlers turn into
 * toolbar-count changes, snackbars, restore-progress events and back-stack pops. The storage and
 * host view models are scoped to the parent fragment, so sibling detail screens share them, and
 * nothing reacts until `handleObservable` has started collection.
 */
package melbenex.app.recoveryfilez.features.main.recovery.detai

import app.ads.config.AdPlace
import ads.AdEvent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import callbacks.MainFragmentCallbacks
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.dialog.FileMoreActionBottomDialogFragment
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
import snackbar.AppSnackbar
import app.recovery.state.DataResult
import app.recovery.state.RecoveryState

/**
 * Subclasses supply the layout, the file shown, its type, and what happens when the restore ad is
 * about to show.
 */
abstract class BaseRecoveryDetailFileFragment(
    @LayoutRes resourceLayoutId: Int
) : Hilt_BaseRecoveryDetailFileFragment(resourceLayoutId),
    MainFragmentCallbacks {

    /**
     * May be null; restore and delete wrap it with `listOfNotNull`, so a null file sends them an
     * empty list.
     */
    abstract val itemFile: ItemFile?

    abstract val fileType: FileType

    /**
     * Called only for a RequestShowing event whose place is the in-detail restore place.
     */
    abstract fun onAdActionFile(adPlace: AdPlace)

    /**
     * Holds the storage-permission prompt logic; it is set up in `onCreate` through
     * `checkPermissionAndDoNotShow` and is told about screen-type changes.
     */
    private val onRequestStorageDelegation = OnRequestStorageDelegationImpl()

    /**
     * Activity-scoped, so one instance is shared by every fragment of the activity; used here to
     * announce that restored files changed.
     */
    private val mainViewModel by activityViewModels<MainSharedViewModel>()

    // Scoped to the parent fragment so the detail screens share it
    private val storageViewModel by viewModels<StorageSharedViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Parent-scoped host model that carries the toolbar state read by `updateBackStackState` and
     * receives every `RecoveryDetailAction` sent from this screen.
     */
    override val sharedViewModel by viewModels<RecoveryHostViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    val detailViewModel by viewModels<RecoveryDetailViewModel>()


    /**
     * Handles delete results; empty and error results are ignored, and only success changes the
     * screen.
     */
    private fun onDeleteStateChanged(uiState: DataResult<*>) {
        when (uiState) {
            is DataResult.DataEmpty -> {

            }

            is DataResult.DataError -> {
            }

            is DataResult.DataSuccess<*> -> {
                // The toolbar count drops first, the deleted files leave the shared list, a
                // confirmation snackbar shows, and the screen then leaves the back stack.
                updateBackStackState()
                // Unchecked cast; the success payload is assumed to be the deleted `ItemFile`
                // list.
                storageViewModel.removeDeletedRecoveryFiles(uiState.data as List<ItemFile>)
                AppSnackbar.Builder(
                    context = requireContext(),
                    anchorView = requireView().rootView as ViewGroup
                )
                    .setBackgroundRes(R.drawable.bg_snackbar_delete_file)
                    .setText(getString(R.string.file_is_deleted_successfully))
                    .build().show()
                parentFragmentManager.popBackStack()
            }
        }
    }


    /**
     * Progress percentages go to the host as restore-progress events; a finished restore updates
     * the toolbar, the activity model and the shared list before the host shows the completion
     * screen for this file type.
     */
    private fun onRestoreStateChanged(uiState: RecoveryState) {
        when (uiState) {

            is RecoveryState.RecoveryInProgress -> {
                sharedViewModel.sendEvent(RecoveryDetailAction.ShowRestoreInProgress(uiState.percent))
            }

            is RecoveryState.RecoveryComplete -> {
                updateBackStackState()
                mainViewModel.notifyRestoreFilesUpdated()
                storageViewModel.removeDeletedRecoveryFiles(uiState.itemFiles)
                sharedViewModel.sendEvent(RecoveryDetailAction.ShowRestoreCompleteFromDetail(fileType))
            }


        }
    }

    /**
     * RequestShowing is tested first, so it never reaches the place-name switch below; any other
     * place event runs the action tied to its place name.
     */
    private fun onAdUiEvent(adState: AdEvent) {
        when (adState) {
            is AdEvent.AdPlaceEvent.RequestShowing -> {
                if (adState.adPlace.placeName == AdPlaceName.ACTION_RESTORE_FILE_IN_DETAIL) {
                    onAdActionFile(adState.adPlace)
                }

            }

            is AdEvent.AdPlaceEvent -> {

                // Place names not listed, such as the restored-files place requested on reconnect,
                // are ignored here.
                when (adState.placeName) {
                    AdPlaceName.ACTION_RESTORE_FILE_IN_DETAIL -> {
                        storageViewModel.restoreFile(fileType, listOfNotNull(itemFile), true)
                    }

                    AdPlaceName.ACTION_RECOVERY_DELETE_FILE_FOREVER_IN_DETAIL -> {

                        storageViewModel.deleteFiles(listOfNotNull(itemFile), true)
                    }
                    AdPlaceName.ACTION_BACK_IN_VIEW_DETAIL -> {
                        sharedViewModel.onBackPressed()
                    }



                    else -> {

                    }
                }


            }

            else -> {

            }
        }
    }


    /**
     * Delete results are collected only while the fragment is at least STARTED; the restore and ad
     * flows use `collectStateFlow` without a given state.
     */
    open override fun handleObservable() {
        super.handleObservable()

        collectSharedFlow(
            flow = storageViewModel.restoreScanProgress,
            state = Lifecycle.State.STARTED,
            block = ::onDeleteStateChanged
        )
        collectStateFlow(
            flow = storageViewModel.restoreScanEvents,
            block = ::onRestoreStateChanged
        )
        collectStateFlow(
            flow = adsManager.fullScreenFlow,
            block = ::onAdUiEvent
        )
    }

    /**
     * Back does not navigate here; it shows the back ad, and `onAdUiEvent` calls the host's
     * `onBackPressed` when that place's event comes back.
     */
    override fun onBackPressed() {
        adsManager.showFullScreenAd(
            requireActivity(),
            placeName = AdPlaceName.ACTION_BACK_IN_VIEW_DETAIL
        )
    }

    /**
     * Each time the network returns, ads for all four detail places are requested again and the
     * bottom banner is shown.
     */
    override fun onNetworkConnected() {
        super.onNetworkConnected()
        adsManager.requestAd(
            requireActivity(),
            placeName = AdPlaceName.ACTION_BACK_IN_VIEW_DETAIL
        )
        adsManager.requestAd(
            requireActivity(),
            placeName = AdPlaceName.ACTION_RESTORE_FILE_IN_DETAIL
        )

        adsManager.requestAd(
            requireActivity(),
            placeName = AdPlaceName.ACTION_RECOVERY_DELETE_FILE_FOREVER_IN_DETAIL
        )
        adsManager.requestAd(
            requireActivity(),
            placeName = AdPlaceName.ACTION_OPEN_RESTORED_FILES_IN_RESTORE_SUCCESS_FROM_DETAIL
        )
        adsManager.showBannerNative(
            requireActivity(),
            AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM
        )
    }

    override fun onScreenTypeChanged(
        currentScreenType: ScreenType,
        isReturning: Boolean,
        isNewScreen: Boolean
    ) {
        onRequestStorageDelegation.onScreenTypeChanged(
            currentScreenType,
            isReturning,
            isNewScreen
        )
    }

    /**
     * Logs the tap and shows the restore ad; the restore itself starts from the ad event.
     */
    fun onRestoreClicked() {

        analyticsManager.logEvent("file_restore", emptyMap<String, Any>())
        adsManager.showFullScreenAd(
            requireActivity(),
            placeName = AdPlaceName.ACTION_RESTORE_FILE_IN_DETAIL
        )
    }

    /**
     * A fresh sheet is built on each call; its delete option only asks the host to open a
     * confirmation and deletes nothing itself.
     */
    fun showMoreActions() {
        val infoBottomSheetDialog = FileMoreActionBottomDialogFragment()
        infoBottomSheetDialog.setScreenType(screenType)
        infoBottomSheetDialog.setInfoListener {
            dispatchItemAction()
        }

        infoBottomSheetDialog.setShareListener {
            // `listOf` keeps a null entry when `itemFile` is null, unlike restore and delete.
            dispatchEvent(RecoveryDetailAction.ShareItemFiles(listOf(itemFile)))
        }

        infoBottomSheetDialog.setDeleteListener {
            dispatchCheckAction()
        }

        infoBottomSheetDialog.show(childFragmentManager, "")
    }

    private fun dispatchItemAction() {
        sharedViewModel.sendEvent(RecoveryDetailAction.OpenFileInformation(itemFile))
    }

    private fun dispatchCheckAction() {
        sharedViewModel.sendEvent(RecoveryDetailAction.OpenConfirmDeleteFile(true))
    }

    // Lowers the toolbar's item count by one and hides its actions when none remain
    private fun updateBackStackState() {
        // With a count of 3 this gives 2 and keeps the actions on; with 1 or 0 the result is 0 or
        // -1, so the actions are turned off and the count is stored as 0.
        val currentCount = sharedViewModel.toolbarStateFlow.value.second - 1
        if (currentCount > 0) {
            sharedViewModel.enableMoreActionToolbar(true, currentCount)
        } else {
            sharedViewModel.enableMoreActionToolbar(false, 0)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks are no-ops, so the permission outcome changes nothing on this screen by
        // default.
        checkPermissionAndDoNotShow(
            fragment = this,
            appPreferences = appPreferences,
            onUserSelectDoNotShowAgain = { },
            permissionGranted = { },

            )
    }

    /**
     * Open so a subclass can replace how the delegate is set up; the default passes every argument
     * to the delegate's `init`.
     */
    open fun checkPermissionAndDoNotShow(
        fragment: BaseFragment,
        appPreferences: AppPreferences,
        onUserSelectDoNotShowAgain: (Boolean) -> Unit,
        permissionGranted: (Boolean) -> Unit
    ) {
        onRequestStorageDelegation.init(
            fragment = fragment,
            appPreferences = appPreferences,
            onUserSelectDoNotShowAgain = onUserSelectDoNotShowAgain,
            permissionGranted = permissionGranted
        )
    }


}
