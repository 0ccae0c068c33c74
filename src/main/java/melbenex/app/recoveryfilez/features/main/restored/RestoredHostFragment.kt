package melbenex.app.recoveryfilez.features.main.restored

import androidx.fragment.app.viewModels

import delegates.bundleArgument

import dagger.hilt.android.AndroidEntryPoint

import melbenex.app.recoveryfilez.dialog.DeleteConfirmDialog
import melbenex.app.recoveryfilez.features.main.restored.detail.photo.RestoredPhotoDetailFragment
import melbenex.app.recoveryfilez.features.main.restored.detail.video.RestoredVideoDetailFragment
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.ext.TransitionType
import melbenex.recoveryfilez.fragment.BaseHostFragment
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.openFile
import melbenex.recoveryfilez.shareFiles

import java.io.File

@AndroidEntryPoint
class RestoredHostFragment : BaseHostFragment(R.layout.fragment_restored_host) {

    override val viewModel: RestoredHostViewModel by viewModels()

    private var targetScreen by bundleArgument<ScreenType>()

    companion object {
        // Create through this factory so targetScreen is set; the pager shown on SelectAll reads
        // it.
        fun newInstance(targetScreen: ScreenType): RestoredHostFragment {
            return RestoredHostFragment().apply {
                this.targetScreen = targetScreen
            }
        }
    }

    override fun getContainerId(): Int {
        return R.id.restored_host_container
    }

    /**
     * Goes through handleEvent so super.handleEvent sees this request like any other action.
     */
    override fun onRestoredPagerRequested() {
        handleEvent(RestoredAction.SelectAll)
    }

    override fun handleEvent(event: RestoredAction) {
        // The base class handles the event before the screen-specific branch below runs.
        super.handleEvent(event)
        when (event) {
            // A refresh request navigates back here instead of reloading in place.
            RestoredAction.RefreshList -> onBackPressed()
            RestoredAction.SelectAll -> showFragment(RestoredPagerFragment.newInstance(targetScreen))
            // The dialog lists the view model's selected files at the moment this event is
            // handled.
            RestoredAction.DismissDialog -> DeleteConfirmDialog(context = requireContext()).apply {
                setFiles(files = viewModel.selectedFiles())
                // This listener only shows the delete ad; it starts no deletion itself.
                setListener {
                    adsManager.showFullScreenAd(
                        activity = requireActivity(),
                        placeName = AdPlaceName.ACTION_DELETE_FILE_FOREVER
                    )
                }
            }.show()

            is RestoredAction.ShareItemFiles -> shareFiles(
                context = requireContext(),
                files = event.itemFiles.map { it.pathFile }
            )

            is RestoredAction.OpenPhotoDetail -> openFragment(
                RestoredPhotoDetailFragment.newInstance(event.itemFile),
                TransitionType.DETAIL
            )

            is RestoredAction.OpenVideoDetail -> openFragment(
                RestoredVideoDetailFragment.newInstance(event.itemFile),
                TransitionType.DETAIL
            )

            is RestoredAction.OpenOtherFileDetail -> openFile(
                activity = requireActivity(),
                file = File(event.itemFile.pathFile),
                message = getString(R.string.no_application_found_can_open_this_file)
            )
        }
    }
}
