/*
 * Configures the video recovery screen. It gives the base class its screen and file type, text
 * resources, and a grid whose columns come from a resource. A tap logs an analytics event and then
 * opens the video detail screen. Before that, the item is cast to VideoFile, which throws
 * ClassCastException for any other item type. newInstance stores the two launch flags in the
 * arguments bundle.
 */
package app.recovery.video

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.VideoFile
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryDetailAction
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.recyclerview.NpaGridLayoutManager
import decoration.GridSpacingItemDecoration

@AndroidEntryPoint
class VideoRecoveryFragment : BaseVideoRecoveryFragment() {
    override val screenType: ScreenType = ScreenType.RecoveryVideo

    override val fileType: VideoType = VideoType

    /**
     * Each text resource is a custom getter that returns a constant, so every read yields the same
     * id a stored value would.
     */
    override val titleRes: Int
        get() = R.string.recovery_video_title

    override val hintRes: Int
        get() = R.string.recovery_label_touch_to_scan_video

    override val emptyMessageRes: Int
        get() = R.string.recovery_scan_complete_message_video_empty

    /**
     * This is the same string as emptyMessageRes, so both empty states read alike.
     */
    override val emptyMessageResAlt: Int
        get() = R.string.recovery_scan_complete_message_video_empty

    override fun onItemClicked(fileItem: ItemFile) {
        analyticsLogger().logEvent("open_recovery_video_detail")
        navigator().navigate(RecoveryDetailAction.OpenVideoDetail(fileItem as VideoFile))
    }

    override fun createLayoutManager(): NpaGridLayoutManager = NpaGridLayoutManager(
        requireContext(),
        resources.getInteger(R.integer.video_grid_columns),
    )

    override fun createItemDecoration(): GridSpacingItemDecoration = GridSpacingItemDecoration(
        spanSpacing = resources.getDimensionPixelSize(R.dimen._6sdp),
    )


    companion object {
        fun newInstance(
            isReopenFromPermissionSetting: Boolean,
            isFromRestoredScreen: Boolean,
        ): VideoRecoveryFragment {
            return VideoRecoveryFragment().apply {
                arguments = Bundle().apply {
                    // The keys are plain strings, and whatever reads these flags must use exactly
                    // the same spelling to find the values.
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
