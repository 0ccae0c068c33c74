/*
 * Shows one album's videos in a grid. Its column count comes from the video_grid_columns resource,
 * and each AlbumHeader row spans every column. The overrides give AlbumDetailVideoFragmentBase the
 * video file type, the screen type and this grid. openItem logs an analytics event, then forwards
 * the video to recoveryHostViewModel as an open-detail action.
 */
package app.album.video

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.AlbumHeader
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.VideoFile
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryDetailAction
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.recyclerview.NpaGridLayoutManager

@AndroidEntryPoint
class AlbumVideoFragment : AlbumDetailVideoFragmentBase() {
    override val screenType: ScreenType = ScreenType.RecoveryAlbumDetailVideo
    override fun getFileType(): FileType = VideoType

    companion object {
        /**
         * Arguments are used for the album name because a Bundle set here is kept when the
         * fragment is re-created.
         */
        fun newInstance(albumName: String): AlbumVideoFragment = AlbumVideoFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_ALBUM_NAME", albumName)
            }
        }
    }

    override fun openItem(itemFile: ItemFile) {
        analyticsManager.logEvent("open_recovery_video_detail", emptyMap<String, Any>())
        // Passing anything other than a VideoFile makes this cast throw ClassCastException.
        recoveryHostViewModel.sendEvent(RecoveryDetailAction.OpenVideoDetail(itemFile as VideoFile))
    }

    override fun createLayoutManager() =
        NpaGridLayoutManager(requireContext(), resources.getInteger(R.integer.video_grid_columns)).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Headers get the full column count and videos get 1. For example, with 2 columns
                // the list header, video, video, header gives four rows' worth of cells as one
                // header row, one row of two videos, then another header row.
                override fun getSpanSize(position: Int): Int =
                    if (recoveryAlbumDetailAdapter.currentList[position] is AlbumHeader) {
                        resources.getInteger(R.integer.video_grid_columns)
                    } else {
                        1
                    }
            }
        }
}
