/*
 * Shows one restored file inside a parent fragment and shares view models with that host. Deleting
 * the file and going back both run through full-screen ads. A user action shows the ad for a
 * placement, and handleAdAction reacts to that placement's ad event by deleting the file or asking
 * the host to go back. When the restore-scan progress flow emits a success, the screen refreshes
 * the host toolbar, prunes the deleted files, shows a snackbar and starts the back flow.
 */
package melbenex.app.recoveryfilez.features.main.restored.detail

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.recovery.state.DataResult
import app.recovery.state.ScanState
import callbacks.MainFragmentCallbacks
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.dialog.DeleteConfirmDialog
import melbenex.app.recoveryfilez.dialog.FileDetailDialog
import melbenex.app.recoveryfilez.dialog.FileMoreActionBottomDialogFragment
import melbenex.app.recoveryfilez.features.main.MainEvent
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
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
import melbenex.recoveryfilez.FragmentExtensionsKt.runWithContext
import snackbar.AppSnackbar
import ads.AdEvent

abstract class BaseRestoredDetailFileFragment(layoutId: Int) :
    HiltRestoredDetailFileFragmentBase(layoutId), MainFragmentCallbacks {

    private val storagePermissionDelegate = OnRequestStorageDelegationImpl()

    /**
     * Scoped to the parent fragment, so the host and this detail screen see the same instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val storageSharedViewModel: StorageSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val restoredDetailViewModel: RestoredDetailViewModel by viewModels()
    private val restoredHostViewModel: RestoredHostViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val mainSharedViewModel: MainSharedViewModel by activityViewModels()


    /** The file shown on this detail screen. */
    abstract val itemFile: ItemFile


    override fun handleObservable() {
        super.handleObservable()
        // Collected only while the view is at least STARTED, so emissions while stopped are not
        // handled here.
        collectSharedFlow(storageSharedViewModel.restoreScanProgress, Lifecycle.State.STARTED) {
            handleUiResourceDelete(it)
        }
        // Ad events are the real trigger for deletion and back navigation; the click handlers only
        // show ads.
        collectStateFlow(adsManager.fullScreenFlow, block = ::handleAdAction)
    }


    private fun handleUiResourceDelete(uiResource: DataResult<List<ItemFile>>) {
        when (uiResource) {
            is DataResult.DataError -> Unit
            is DataResult.DataSuccess -> {
                // Reads the current snapshot rather than collecting it; the toolbar and list are
                // updated only when the state is ScanComplete, and any other state skips straight
                // to the snackbar.
                storageSharedViewModel.restoredItemsState.value.let { dataResult ->
                    (dataResult as? ScanState.ScanComplete)?.also {
                        // The toolbar's more-action stays enabled only if at least one remaining
                        // restored item is still checked, e.g. 0 checked items disables it.
                        val selectedItems = it.itemFiles.filter { it.isChecked }
                        sharedViewModel.enableMoreActionToolbar(selectedItems.size > 0)
                        // Passes the files carried by the success result, so only those are pruned
                        // from the restored list.
                        storageSharedViewModel.removeDeletedRestoredFiles(uiResource.data)
                    }
                }
                AppSnackbar.Builder(requireContext(), requireView().rootView as ViewGroup)
                    .setBackgroundRes(R.drawable.bg_snackbar_delete_file).setText(getString(R.string.file_is_deleted_successfully))
                    .build().show()
                // Does not pop the screen directly; it shows the back ad, and navigation follows
                // from the ad event.
                onBackPressed()
            }

            is DataResult.DataEmpty -> {
            }
        }
    }

    /**
     * Back navigation is deferred: the ACTION_BACK_IN_VIEW_DETAIL ad event later triggers the
     * rating dialog and the host's onBackPressed.
     */
    override fun onBackPressed() {
        Log.d("onBackFromDetail", "handleOnBackPressed: ")
        adsManager.showFullScreenAd(
            requireActivity(),
            AdPlaceName.ACTION_BACK_IN_VIEW_DETAIL
        )
    }

    /**
     * Both full-screen placements are requested here so they can be shown later by onBackPressed
     * and showDeleteForeverAd.
     */
    override fun onNetworkConnected() {
        super.onNetworkConnected()
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_BACK_IN_VIEW_DETAIL)
        adsManager.requestAd(
            requireActivity(),
            AdPlaceName.ACTION_RESTORED_DELETE_FILE_FOREVER_IN_DETAIL
        )
        adsManager.showBannerNative(
            requireActivity(),
            AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM
        )
    }

    /**
     * Exposes the parent-scoped host view model under the base class's shared name, so toolbar and
     * share events reach the host.
     */
    override val sharedViewModel: RestoredHostViewModel
        get() = restoredHostViewModel

    val mainViewModel: MainSharedViewModel
        get() = mainSharedViewModel

    val restoredDetail: RestoredDetailViewModel
        get() = restoredDetailViewModel

    override fun onScreenTypeChanged(
        currentScreenType: ScreenType,
        isEnabled: Boolean,
        isVisible: Boolean
    ) {
        storagePermissionDelegate.onScreenTypeChanged(currentScreenType, isEnabled, isVisible)
    }

    fun showMoreActions() {
        val dialog = FileMoreActionBottomDialogFragment()
        dialog.setScreenType(screenType)
        dialog.setInfoListener { onShowDetailClicked() }
        dialog.setShareListener { onShareClicked() }
        dialog.setDeleteListener { onOptionsDialogAction() }
        // Shown with an empty tag, so findFragmentByTag cannot locate this dialog.
        dialog.show(childFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks are no-ops, so the permission result is not acted on by this screen; this
        // runs on every onCreate, including re-creation.
        requestStoragePermission(
            this,
            appPreferences,
            {},
            {}
        )
    }

    /**
     * Open so a subclass can supply its own callbacks; it only forwards them to the delegate's
     * init.
     */
    open fun requestStoragePermission(
        baseFragment: BaseFragment,
        appPreferences: AppPreferences,
        onUserSelectDoNotShowAgain: (Boolean) -> Unit,
        permissionGranted: (Boolean) -> Unit
    ) {
        storagePermissionDelegate.init(
            baseFragment,
            appPreferences,
            onUserSelectDoNotShowAgain,
            permissionGranted
        )
    }

    private fun showFileDetailDialog() {
        FileDetailDialog.newInstance(itemFile)
            .show(childFragmentManager, FileDetailDialog::class.java.name)
    }

    private fun showOptionsDialog() {
        val context = requireContext()
        val dialog = DeleteConfirmDialog(context)
        // Confirming does not delete yet; it shows the delete-forever ad, and deletion waits for
        // that ad's event.
        dialog.setListener { checkAdAndRequest() }
        dialog.show()
    }

    /** The files are deleted once the ad event for this placement arrives. */
    private fun checkAdAndRequest() {
        runWithContext(this) {
            showDeleteForeverAd(it)
        }
    }

    private fun showDeleteForeverAd(context: Context) {
        adsManager.showFullScreenAd(
            requireActivity(),
            AdPlaceName.ACTION_RESTORED_DELETE_FILE_FOREVER_IN_DETAIL
        )
    }

    private fun handleAdAction(uiResource: AdEvent) {
        (uiResource as? AdEvent.AdPlaceEvent)
            ?.let {
                when (it.placeName) {
                    AdPlaceName.ACTION_RESTORED_DELETE_FILE_FOREVER_IN_DETAIL -> {
                        // Deletes only this screen's file; the resulting success is what
                        // handleUiResourceDelete reacts to.
                        storageSharedViewModel.deleteFiles(listOf(itemFile), true)
                    }

                    AdPlaceName.ACTION_BACK_IN_VIEW_DETAIL -> {
                        // The rating dialog request is sent before asking the host to go back, so
                        // it is posted from the activity-scoped view model that outlives this
                        // screen.
                        mainViewModel.sendEvent(MainEvent.ShowRatingDialog.INSTANCE)
                        // Asks the host to go back, which closes this detail screen.
                        sharedViewModel.onBackPressed()
                    }

                    else -> {}
                }
            }


    }

    private fun onOptionsDialogAction() {
        /**show options dialog*/
        showOptionsDialog()

    }

    private fun onShowDetailClicked() {
        showFileDetailDialog()
    }

    private fun onShareClicked() {
        // Sharing is handed to the host as an event carrying just this file.
        sharedViewModel.sendEvent(RestoredAction.ShareItemFiles(listOf(itemFile)))
    }
}
