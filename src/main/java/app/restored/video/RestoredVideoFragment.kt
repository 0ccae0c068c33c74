/*
 * Shows restored VideoFile items in a grid by overriding members of BaseRestoredFragment.
 * filterItems keeps only VideoFile entries. The grid takes its column count from an integer
 * resource and its spacing from a dimension resource. On a tap, onFileSelected logs an analytics
 * event and then sends an OpenVideoDetail action through the shared view model.
 */
package app.restored.video

import decoration.GridSpacingItemDecoration
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.VideoFile
import melbenex.app.recoveryfilez.features.main.restored.RestoredAction
import melbenex.app.recoveryfilez.features.main.restored.list.BaseRestoredFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.recyclerview.NpaGridLayoutManager

class RestoredVideoFragment : BaseRestoredFragment() {
    override val screenType = ScreenType.RestoredVideo
    override val emptyMessageRes = R.string.restore_message_video_empty

    /**
     * The cast succeeds only for VideoFile items; any other ItemFile subtype throws
     * ClassCastException.
     */
    override fun onFileSelected(itemFile: ItemFile) {
        analyticsManager.logEvent(EVENT_OPEN_RESTORED_DETAIL_VIDEO)
        sharedViewModel.sendEvent(
            RestoredAction.OpenVideoDetail(itemFile as VideoFile)
        )
    }

    /**
     * The column count comes from its own integer resource, separate from the photo grid's, and is
     * read on each call so it follows the current configuration.
     */
    override fun createLayoutManager(): NpaGridLayoutManager {
        return NpaGridLayoutManager(
            requireContext(),
            resources.getInteger(R.integer.video_grid_columns)
        )
    }

    override fun createItemDecoration(): GridSpacingItemDecoration {
        return GridSpacingItemDecoration(
            spanSpacing = resources.getDimensionPixelSize(R.dimen._6sdp)
        )
    }

    /**
     * Keeps VideoFile items in their original order and drops every other subtype; an empty input
     * gives an empty list.
     */
    override fun filterItems(itemFiles: List<ItemFile>): List<ItemFile> {
        return itemFiles.mapNotNull {
            if (it is VideoFile) it else null
        }.toList()
    }

    companion object {
        const val EVENT_OPEN_RESTORED_DETAIL_VIDEO = "open_restored_detail_video"
    }
}
