/*
 * Shows restored PhotoFile items in a grid by overriding members of BaseRestoredFragment.
 * filterItems keeps only PhotoFile entries. The grid takes its column count from an integer
 * resource and its spacing from a dimension resource. On a tap, onFileSelected logs an analytics
 * event and then sends an OpenPhotoDetail action through the shared view model.
 */
package app.restored.photo

import decoration.GridSpacingItemDecoration
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.PhotoFile
import melbenex.app.recoveryfilez.features.main.restored.RestoredAction
import melbenex.app.recoveryfilez.features.main.restored.list.BaseRestoredFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.recyclerview.NpaGridLayoutManager

class RestoredPhotoFragment : BaseRestoredFragment() {
    override val screenType = ScreenType.RestoredPhoto
    override val emptyMessageRes = R.string.restore_message_photo_empty

    /**
     * The cast succeeds only for PhotoFile items; any other ItemFile subtype throws
     * ClassCastException.
     */
    override fun onFileSelected(itemFile: ItemFile) {
        analyticsManager.logEvent(EVENT_OPEN_RESTORED_DETAIL_PHOTO)
        sharedViewModel.sendEvent(
            RestoredAction.OpenPhotoDetail(itemFile as PhotoFile)
        )
    }

    /**
     * The column count is read from resources on each call, so a resource qualifier can give a
     * different grid width per configuration.
     */
    override fun createLayoutManager(): NpaGridLayoutManager {
        return NpaGridLayoutManager(
            requireContext(),
            resources.getInteger(R.integer.photo_grid_columns)
        )
    }

    override fun createItemDecoration(): GridSpacingItemDecoration {
        return GridSpacingItemDecoration(
            spanSpacing = resources.getDimensionPixelSize(R.dimen._6sdp)
        )
    }

    /**
     * Keeps PhotoFile items in their original order and drops every other subtype; an empty input
     * gives an empty list.
     */
    override fun filterItems(itemFiles: List<ItemFile>): List<ItemFile> {
        return itemFiles.mapNotNull {
            if (it is PhotoFile) it else null
        }.toList()
    }

    companion object {
        const val EVENT_OPEN_RESTORED_DETAIL_PHOTO = "open_restored_detail_photo"
    }
}
