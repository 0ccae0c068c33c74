/*
 * Shows one album's other-type files as a vertical list. The overrides give
 * AlbumDetailOtherFileFragmentBase the file type, the screen type and a linear layout manager.
 * openItem logs an analytics event, then sends the file to recoveryHostViewModel as an open-detail
 * action.
 */
package app.album.other

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.OtherFile
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryDetailAction
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.recyclerview.NpaLinearLayoutManager

@AndroidEntryPoint
class AlbumOtherFragment : AlbumDetailOtherFileFragmentBase() {
    override val screenType: ScreenType = ScreenType.RecoveryAlbumDetailOther
    override fun getFileType(): FileType = OtherType

    companion object {
        /**
         * The album name goes into the arguments Bundle under KEY_ALBUM_NAME rather than a
         * constructor parameter, so it survives fragment re-creation.
         */
        fun newInstance(albumName: String): AlbumOtherFragment = AlbumOtherFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_ALBUM_NAME", albumName)
            }
        }
    }

    override fun openItem(itemFile: ItemFile) {
        analyticsManager.logEvent("open_recovery_other_file", emptyMap<String, Any>())
        // The cast throws ClassCastException if the item is not an OtherFile.
        recoveryHostViewModel.sendEvent(RecoveryDetailAction.OpenOtherFileDetail(itemFile as OtherFile))
    }

    override fun createLayoutManager() = NpaLinearLayoutManager(requireContext())
}
