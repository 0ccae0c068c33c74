/*
 * Shows one album's photos in a grid. Its column count comes from the photo_grid_columns resource,
 * and AlbumHeader rows stretch across the full width. The overrides give
 * AlbumDetailPhotoFragmentBase the photo file type, the screen type and this grid. openItem logs
 * an analytics event, then sends the photo to recoveryHostViewModel as an open-detail action.
 */
package app.album.photo

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.AlbumHeader
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.PhotoFile
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryDetailAction
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.recyclerview.NpaGridLayoutManager

@AndroidEntryPoint
class AlbumPhotoFragment : AlbumDetailPhotoFragmentBase() {
    override val screenType: ScreenType = ScreenType.RecoveryAlbumDetailPhoto
    override fun getFileType(): FileType = PhotoType

    companion object {
        /**
         * The album name is stored in the arguments Bundle under KEY_ALBUM_NAME, which survives
         * fragment re-creation.
         */
        fun newInstance(albumName: String): AlbumPhotoFragment = AlbumPhotoFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_ALBUM_NAME", albumName)
            }
        }
    }

    override fun openItem(itemFile: ItemFile) {
        analyticsManager.logEvent("open_recovery_photo_detail", emptyMap<String, Any>())
        // The cast throws ClassCastException for any item that is not a PhotoFile.
        recoveryHostViewModel.sendEvent(RecoveryDetailAction.OpenPhotoDetail(itemFile as PhotoFile))
    }

    override fun createLayoutManager() =
        NpaGridLayoutManager(requireContext(), resources.getInteger(R.integer.photo_grid_columns)).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Each lookup indexes recoveryAlbumDetailAdapter.currentList, so the position must
                // be valid in that list. For example, with 3 columns a header returns 3 and takes
                // a row by itself, while each photo returns 1, so three photos share a row.
                override fun getSpanSize(position: Int): Int =
                    if (recoveryAlbumDetailAdapter.currentList[position] is AlbumHeader) {
                        resources.getInteger(R.integer.photo_grid_columns)
                    } else {
                        1
                    }
            }
        }
}
