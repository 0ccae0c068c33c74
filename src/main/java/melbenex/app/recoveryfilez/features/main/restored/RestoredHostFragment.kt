/*
 * Hosts the restored-files screens and turns each RestoredAction into navigation or a system
 * action. On start it sends SelectAll, which shows the pager for the target screen given to
 * newInstance. Detail actions add photo or video fragments with a detail transition, and other
 * files open in an outside app. Every event goes to the base class's handleEvent first, then to
 * the when branch here.
 */
package melbenex.app.recoveryfilez.features.main.restored

import androidx.fragment.app.viewModels

import app.injection.support.BundleArgumentsKt.bundleArgument

import dagger.hilt.android.AndroidEntryPoint

import melbenex.app.recoveryfilez.dialog.DeleteConfirmDialog
import melbenex.app.recoveryfilez.features.main.restored.detail.photo.RestoredPhotoDetailFragment
import melbenex.app.recoveryfilez.features.main.restored.detail.video.RestoredVideoDetailFragment
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.ext.TransitionType
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.openFile
import melbenex.recoveryfilez.shareFiles

import java.io.File

@AndroidEntryPoint
class RestoredHostFragment : HiltRestoredHostFragmentBase(R.layout.fragment_restored_host) {

    override val viewModel: RestoredHostViewModel by viewModels()

    /**
     * Read when SelectAll builds the pager, so newInstance must set it before the initial screen
     * is shown.
     */
    private var targetScreen by bundleArgument<ScreenType>()

    companion object {
        fun newInstance(targetScreen: ScreenType): RestoredHostFragment {
            return RestoredHostFragment().apply {
                this.targetScreen = targetScreen
            }
        }
    }

    override val containerId: Int = R.id.restored_host_container

    /**
     * Goes through handleEvent rather than calling showFragment directly, so the base handling
     * also sees SelectAll.
     */
    override fun showInitialScreen() {
        handleEvent(RestoredAction.SelectAll.INSTANCE)
    }

    override fun handleEvent(event: RestoredAction) {
        // The base handling runs for every event before this branch, including events the when
        // below does not match.
        super.handleEvent(event)
        when (event) {
            // Handled by calling this fragment's onBackPressed; the view model sends this event
            // from its own onBackPressed.
            RestoredAction.RefreshList.INSTANCE -> onBackPressed()
            RestoredAction.SelectAll.INSTANCE -> showFragment(RestoredPagerFragment.newInstance(targetScreen))
            // The dialog asks to confirm deleting the selected files.
            RestoredAction.DismissDialog.INSTANCE -> DeleteConfirmDialog(requireContext()).apply {
                setListener {
                    // Runs when the dialog invokes its listener, and shows a full-screen ad under
                    // the delete-forever placement.
                    adsManager.showFullScreenAd(
                        activity = requireActivity(),
                        placeName = AdPlaceName.ACTION_DELETE_FILE_FOREVER
                    )
                }
            }.show()

            is RestoredAction.ShareItemFiles -> requireContext().shareFiles(
                event.itemFiles.map { it.pathFile }
            )

            is RestoredAction.OpenPhotoDetail -> addFragment(
                RestoredPhotoDetailFragment.newInstance(event.itemFile),
                TransitionType.DETAIL
            )

            is RestoredAction.OpenVideoDetail -> addFragment(
                RestoredVideoDetailFragment.newInstance(event.itemFile),
                TransitionType.DETAIL
            )

            is RestoredAction.OpenOtherFileDetail -> requireActivity().openFile(
                File(event.itemFile.pathFile),
                getString(R.string.no_application_found_can_open_this_file)
            )
        }
    }
}
