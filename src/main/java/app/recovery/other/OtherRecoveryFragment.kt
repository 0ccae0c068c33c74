/*
 * Configures the recovery screen for files that are neither photos nor videos. It gives the base
 * screen its screen type, file type and text resources, and builds a vertical list with spacing. A
 * tap on a result logs an analytics event and then opens that file's detail screen. newInstance
 * creates the fragment and stores its two launch flags in the arguments bundle.
 */
package app.recovery.other

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.OtherFile
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryDetailAction
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.recyclerview.NpaLinearLayoutManager
import decoration.SpacingItemDecoration

@AndroidEntryPoint
class OtherRecoveryFragment : BaseOtherRecoveryFragment() {
    override val screenType: ScreenType = ScreenType.RecoveryOther
    override val titleRes: Int = R.string.recovery_other_title
    override val fileType: OtherType = OtherType
    override val hintRes: Int = R.string.recovery_label_touch_to_scan_other_file
    override val emptyMessageRes: Int = R.string.recovery_scan_complete_message_other_empty
    /**
     * Both empty-state properties name the same string, so either one shows identical text.
     */
    override val emptyMessageResAlt: Int = R.string.recovery_scan_complete_message_other_empty
    override fun onItemClicked(fileItem: ItemFile) {
        analyticsLogger().logEvent("open_recovery_other_file")
        // The cast throws ClassCastException if the list passes an item that is not an OtherFile.
        navigator().navigate(RecoveryDetailAction.OpenOtherFileDetail(fileItem as OtherFile))
    }

    override fun createLayoutManager(): NpaLinearLayoutManager = NpaLinearLayoutManager(requireContext())

    override fun createItemDecoration(): SpacingItemDecoration = SpacingItemDecoration(
        spanSpacing = resources.getDimensionPixelSize(R.dimen._6sdp),
        bottomSpacing = resources.getDimensionPixelSize(R.dimen._9sdp),
    )

    companion object {
        fun newInstance(
            isReopenFromPermissionSetting: Boolean,
            isFromRestoredScreen: Boolean,
        ): OtherRecoveryFragment {
            return OtherRecoveryFragment().apply {
                // The flags go into arguments rather than fields, so Android keeps them when it
                // recreates the fragment; readers must use exactly these key strings.
                arguments = Bundle().apply {
                    putBoolean("KEY_IS_REOPEN_FROM_PERMISSION_SETTING", isReopenFromPermissionSetting)
                    putBoolean(
                        "KEY_IS_FROM_RESTORED_SCREEN",
                        isFromRestoredScreen,
                    )
                }
            }
        }
    }
}
