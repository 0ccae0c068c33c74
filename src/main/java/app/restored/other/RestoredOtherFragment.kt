/*
 * Lists restored files of type OtherFile in a single-column list by overriding members of
 * BaseRestoredFragment. filterItems keeps only OtherFile entries, and the layout manager and
 * spacing decoration shape the list. On a tap, onFileSelected logs an analytics event and then
 * sends an OpenOtherFileDetail action through the shared view model.
 */
package app.restored.other

import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.OtherFile
import melbenex.app.recoveryfilez.features.main.restored.RestoredAction
import melbenex.app.recoveryfilez.features.main.restored.list.BaseRestoredFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.recyclerview.NpaLinearLayoutManager
import decoration.SpacingItemDecoration

class RestoredOtherFragment : BaseRestoredFragment() {
    override val screenType = ScreenType.RestoredOther
    override val emptyMessageRes = R.string.restore_message_other_file_empty

    /**
     * The cast succeeds only for OtherFile items; any other ItemFile subtype throws
     * ClassCastException.
     */
    override fun onFileSelected(itemFile: ItemFile) {
        analyticsManager.logEvent(EVENT_OPEN_RESTORED_OTHER_FILE)
        sharedViewModel.sendEvent(
            RestoredAction.OpenOtherFileDetail(itemFile as OtherFile)
        )
    }

    override fun createLayoutManager(): NpaLinearLayoutManager {
        return NpaLinearLayoutManager(requireContext())
    }

    /**
     * Both spacings are read as pixel sizes from dimension resources on each call, so they follow
     * the current configuration.
     */
    override fun createItemDecoration(): SpacingItemDecoration {
        return SpacingItemDecoration(
            spanSpacing = resources.getDimensionPixelSize(R.dimen._6sdp),
            bottomSpacing = resources.getDimensionPixelSize(R.dimen._9sdp)
        )
    }

    /**
     * The type check inside mapNotNull keeps OtherFile items in their original order and drops
     * every other subtype; an empty input gives an empty list.
     */
    override fun filterItems(itemFiles: List<ItemFile>): List<ItemFile> {
        return itemFiles.mapNotNull {
            if (it is OtherFile) it else null
        }.toList()
    }

    companion object {
        const val EVENT_OPEN_RESTORED_OTHER_FILE = "open_restored_other_file"
    }
}
