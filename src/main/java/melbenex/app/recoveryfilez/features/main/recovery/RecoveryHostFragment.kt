/*
 * Hosts the recovery flow and turns each RecoveryDetailAction it receives into a screen change, a
 * dialog, a full-screen ad, or opening or sharing files. showInitialScreen reads the three bundle
 * arguments that newInstance set and feeds a list-opening action back into handleEvent, so the
 * first screen takes the same path as later ones. List screens go through showFragment, while
 * album, detail and scan-complete screens go through addFragment. Restore progress lives in one
 * nullable dialog field, which hideProgress clears on stop and whenever a restore finishes.
 */
package melbenex.app.recoveryfilez.features.main.recovery

import app.album.other.AlbumOtherFragment
import app.album.photo.AlbumPhotoFragment
import app.album.video.AlbumVideoFragment
import android.util.Log
import androidx.fragment.app.viewModels
import app.injection.support.BundleArgumentsKt.bundleArgument
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.AllFile
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.app.recoveryfilez.dialog.DeleteConfirmDialog
import melbenex.app.recoveryfilez.dialog.ExitConfirmDialog
import melbenex.app.recoveryfilez.dialog.FileDetailDialog
import melbenex.app.recoveryfilez.dialog.RecoveryProgressDialog
import melbenex.app.recoveryfilez.features.main.recovery.detai.photo.RecoveryPhotoDetailFragment
import melbenex.app.recoveryfilez.features.main.recovery.detai.video.RecoveryVideoDetailFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.FragmentExtensionsKt.runWithContext
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.ext.TransitionType
import melbenex.recoveryfilez.fragment.BaseHostFragment
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.hideLoadingOverlay
import melbenex.recoveryfilez.openFile
import melbenex.recoveryfilez.shareFiles
import app.recovery.other.OtherRecoveryFragment
import app.recovery.photo.PhotoRecoveryFragment
import app.hilt.fragment.RecoveryAlbumOtherFragment as RecoveryOtherFragment
import screen.photo.RecoveryAlbumPhotoFragment as RecoveryPhotoFragment
import screen.video.RecoveryAlbumVideoFragment as RecoveryVideoFragment
import app.recovery.video.VideoRecoveryFragment
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class RecoveryHostFragment :
    HiltBaseHostFragment(R.layout.fragment_recovery_host) {
    override val containerId: Int = R.id.recovery_host_container

    /**
     * Set in newInstance through the bundleArgument delegate. closeRecoveryFragment reads it to
     * pick the list to open, and any value other than the six recovery screen types opens nothing.
     */
    private var targetScreen: ScreenType by bundleArgument()
    /**
     * Passed unchanged, together with isFromRestoredScreen, into every list action that
     * closeRecoveryFragment builds.
     */
    private var isReopenFromPermissionSetting: Boolean by bundleArgument()
    private var isFromRestoredScreen: Boolean by bundleArgument()

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    override val viewModel: RecoveryHostViewModel by viewModels()

    /**
     * Hides the activity's loading overlay and dismisses the dialog, then nulls the field. Without
     * the null, the next progress event would try to update a dismissed dialog instead of building
     * a new one.
     */
    private fun hideProgress() {
        requireActivity().hideLoadingOverlay()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Null means no progress dialog exists. showProgressDialog creates it on the first progress
     * event, and hideProgress is the only place that resets it.
     */
    private var dialog: RecoveryProgressDialog? = null

    /**
     * The first call creates the dialog and shows it at the given progress. Later calls only
     * update it while it is still showing, so if it was closed some other way, updates are dropped
     * until hideProgress clears the field. Example: events of 10.0 and then 45.0 create the dialog
     * at 10.0 and then move it to 45.0.
     */
    private fun showProgressDialog(progress: Double) {
        if (dialog == null) {
            dialog = RecoveryProgressDialog(requireContext())
                .apply {
                    setProgress(progress)
                    show()
                }
        } else {
            if (dialog?.isShowing == true) {
                dialog?.updateProgress(progress)
            }
        }
    }

    /**
     * Stopping removes the overlay and the dialog so they don't outlive the visible fragment. A
     * later progress event builds a fresh dialog.
     */
    override fun onStop() {
        super.onStop()
        hideProgress()
    }

    /**
     * The base handler runs first for every event. The singleton actions are matched by equality
     * with their INSTANCE, and all the others by type.
     */
    override fun handleEvent(event: RecoveryDetailAction) {
        super.handleEvent(event)
        when (event) {
            // Close = back, Idle = the scan ad before a scan (posted in the Idle scan state),
            // Dismissed = the exit confirmation.
            RecoveryDetailAction.Close.INSTANCE -> {
                onBackPressed()
            }

            RecoveryDetailAction.Idle.INSTANCE -> {
                adsManager.showFullScreenAd(
                    requireActivity(),
                    AdPlaceName.ACTION_SCAN_RECOVERY_FILE
                )
            }

            is RecoveryDetailAction.OpenScanComplete -> {
                // Unlike the album and detail screens, this is added without
                // TransitionType.DETAIL. It carries the found count, the empty-scan message and
                // the file type from the event.
                addFragment(
                    ScanCompleteFragment.create(
                        event.numberOfFilesFound,
                        event.messageScanEmpty,
                        event.fileType
                    )
                )
            }

            is RecoveryDetailAction.OpenAlbumDetail -> {
                val albumFile = event.albumFile
                // The display name is resolved with the current context before the screen is
                // chosen. All three album screens receive only this name, not the album object.
                val albumName = albumFile.getAlbumName(requireContext())
                when (albumFile.fileType) {
                    PhotoType -> {
                        addFragment(
                            AlbumPhotoFragment
                                .newInstance(albumName),
                            TransitionType.DETAIL
                        )
                    }

                    VideoType -> {
                        addFragment(
                            AlbumVideoFragment
                                .newInstance(albumName),
                            TransitionType.DETAIL
                        )
                    }

                    OtherType -> {
                        addFragment(
                            AlbumOtherFragment.newInstance(
                                albumName
                            ),
                            TransitionType.DETAIL
                        )
                    }

                    // AllFile has no album screen, so the whole handler returns without adding
                    // anything.
                    AllFile -> {
                        return
                    }
                }
            }

            is RecoveryDetailAction.OpenPhotoList -> {
                // The remote config flag is read again on every event, so the choice between the
                // album-based list and the plain list follows the current config value. Both
                // variants get the same two flags from the event.
                if (remoteConfigRepository.getAppConfig().isEnableRecoveryAlbumFlow) {
                    showFragment(
                        fragment = RecoveryPhotoFragment.newInstance(
                            isReopenFromPermissionSetting = event.reopenFromPermissionSetting,
                            isFromRestoredScreen = event.fromRestoredScreen
                        )
                    )
                } else {
                    showFragment(
                        fragment = PhotoRecoveryFragment.newInstance(
                            isReopenFromPermissionSetting = event.reopenFromPermissionSetting,
                            isFromRestoredScreen = event.fromRestoredScreen
                        )
                    )
                }
            }

            is RecoveryDetailAction.OpenVideoList -> {
                // Same config-driven choice as the photo branch, between the album-based and plain
                // video lists.
                if (remoteConfigRepository.getAppConfig().isEnableRecoveryAlbumFlow) {

                    showFragment(
                        fragment = RecoveryVideoFragment.newInstance(
                            isReopenFromPermissionSetting = event.reopenFromPermissionSetting,
                            isFromRestoredScreen = event.fromRestoredScreen
                        )
                    )
                } else {
                    showFragment(
                        fragment = VideoRecoveryFragment.newInstance(
                            isReopenFromPermissionSetting = event.reopenFromPermissionSetting,
                            isFromRestoredScreen = event.fromRestoredScreen
                        )
                    )
                }
            }

            is RecoveryDetailAction.OpenOtherList -> {
                // Same config-driven choice as the photo branch, between the album-based and plain
                // lists for other files.
                if (remoteConfigRepository.getAppConfig().isEnableRecoveryAlbumFlow) {
                    showFragment(
                        fragment = RecoveryOtherFragment.newInstance(
                            isReopenFromPermissionSetting = event.reopenFromPermissionSetting,
                            isFromRestoredScreen = event.fromRestoredScreen
                        )
                    )
                } else {
                    showFragment(
                        fragment = OtherRecoveryFragment.newInstance(
                            isReopenFromPermissionSetting = event.reopenFromPermissionSetting,
                            isFromRestoredScreen = event.fromRestoredScreen
                        ),
                    )
                }
            }

            is RecoveryDetailAction.OpenPhotoDetail -> {
                addFragment(
                    RecoveryPhotoDetailFragment.newInstance(event.photoFile),
                    TransitionType.DETAIL
                )
            }

            is RecoveryDetailAction.OpenVideoDetail -> {
                addFragment(
                    RecoveryVideoDetailFragment.newInstance(event.videoFile),
                    TransitionType.DETAIL
                )
            }

            is RecoveryDetailAction.OpenOtherFileDetail -> {
                // Other file types have no in-app detail screen. The file at the item's path is
                // handed to the activity's openFile, together with the message to use when no app
                // can open it.
                requireActivity().openFile(
                    File(event.otherFile.pathFile),
                    getString(R.string.no_application_found_can_open_this_file)
                )
            }

            is RecoveryDetailAction.OpenConfirmDeleteFile -> {
                // The listener only shows a full-screen ad. Its placement depends on whether the
                // delete request came from a detail screen, and the block runs through
                // runWithContext with this fragment.
                DeleteConfirmDialog(requireContext())
                    .apply {
                        setListener {
                            runWithContext(this@RecoveryHostFragment) {
                                if (event.fromDetail) {
                                    adsManager.showFullScreenAd(
                                        requireActivity(),
                                        AdPlaceName.ACTION_RECOVERY_DELETE_FILE_FOREVER_IN_DETAIL
                                    )
                                } else {
                                    adsManager.showFullScreenAd(
                                        requireActivity(),
                                        AdPlaceName.ACTION_DELETE_FILE_FOREVER
                                    )
                                }
                            }
                        }
                    }.show()
            }

            RecoveryDetailAction.Dismissed.INSTANCE -> {
                // Accepting only shows the full-screen ad for the exit placement. Nothing in this
                // branch itself pops the screen.
                ExitConfirmDialog(requireContext())
                    .apply {
                        setListener {
                            runWithContext(this@RecoveryHostFragment) {
                                adsManager.showFullScreenAd(
                                    requireActivity(),
                                    AdPlaceName.ACTION_ACCEPT_EXIT_IN_RECOVERY_LIST
                                )
                            }
                        }
                    }
                    .show()

            }

            is RecoveryDetailAction.ShowRestoreInProgress -> {
                // The percent from each event either creates the dialog or updates the one already
                // showing.
                showProgressDialog(event.percent)
            }

            is RecoveryDetailAction.ShowRestoreComplete -> {
                // The progress dialog is cleared before the completion dialog appears. This branch
                // differs from the detail one below only in setting isFromDetail to false.
                hideProgress()
                RestoreCompleteDialogFragment().apply {
                    isFromDetail = false
                    fileTypeValue = event.fileType
                }.show(childFragmentManager, "")
            }

            is RecoveryDetailAction.ShowRestoreCompleteFromDetail -> {
                // Same as the list completion above, but with isFromDetail set to true so the
                // dialog knows the restore came from a detail screen.
                hideProgress()
                RestoreCompleteDialogFragment().apply {
                    isFromDetail = true
                    fileTypeValue = event.fileType
                }.show(childFragmentManager, "")
            }

            is RecoveryDetailAction.OpenFileInformation -> {
                // The dialog's class name is its tag in the child fragment manager.
                FileDetailDialog.newInstance(event.itemFile)
                    .show(childFragmentManager, FileDetailDialog::class.java.name)
            }

            is RecoveryDetailAction.ShareItemFiles -> {
                // Each item is mapped to its pathFile, and all the paths are shared in a single
                // call.
                requireContext().shareFiles(
                    (event.itemFiles as List<ItemFile>).map(ItemFile::pathFile)
                )
            }
        }
    }

    /**
     * The first screen is whatever list closeRecoveryFragment opens for targetScreen.
     */
    override fun showInitialScreen() = closeRecoveryFragment()

    /**
     * Opens the list screen for targetScreen by sending a list action through handleEvent, where
     * the config flag then picks the fragment. The album and plain variants of a type map to the
     * same action. Example: both RecoveryAlbumVideo and RecoveryVideo yield OpenVideoList, and
     * with the album flow off, VideoRecoveryFragment is shown.
     */
    fun closeRecoveryFragment() {
        Log.d("recoveryHost", "closeRecoveryFragment: ${this}")
        when (targetScreen) {
            ScreenType.RecoveryAlbumPhoto, ScreenType.RecoveryPhoto -> {
                handleEvent(
                    RecoveryDetailAction.OpenPhotoList(
                        isReopenFromPermissionSetting, isFromRestoredScreen
                    )
                )
            }

            ScreenType.RecoveryAlbumVideo, ScreenType.RecoveryVideo -> {
                handleEvent(
                    RecoveryDetailAction.OpenVideoList(
                        isReopenFromPermissionSetting,
                        isFromRestoredScreen
                    )
                )
            }

            ScreenType.RecoveryAlbumOther, ScreenType.RecoveryOther -> {
                handleEvent(
                    RecoveryDetailAction.OpenOtherList(
                        isReopenFromPermissionSetting,
                        isFromRestoredScreen
                    )
                )
            }

            else -> {}
        }

    }

    companion object {

        /**
         * All three arguments are assigned on the new instance before it is returned, so
         * closeRecoveryFragment can read them through the delegates later.
         */
        fun newInstance(
            targetScreen: ScreenType,
            isReopenFromPermissionSetting: Boolean,
            isFromRestoredScreen: Boolean
        ): RecoveryHostFragment {
            return RecoveryHostFragment().apply {
                this.targetScreen = targetScreen
                this.isReopenFromPermissionSetting = isReopenFromPermissionSetting
                this.isFromRestoredScreen = isFromRestoredScreen
            }
        }
    }
}
