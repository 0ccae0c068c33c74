/*
 * Sets up the recovery-album scan screen for videos in the same way as the photo fragment: the
 * factory stores the launch flags in the arguments Bundle, and the overrides give ScanFragment the
 * video screen type, file type and text resources.
 */
package screen.video

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType

@AndroidEntryPoint
class RecoveryAlbumVideoFragment : ScanFragment() {
    companion object Factory {
        /**
         * The arguments are attached before the fragment is returned, so the framework keeps both
         * flags if it recreates the fragment.
         */
        fun newInstance(isReopenFromPermissionSetting: Boolean, isFromRestoredScreen: Boolean): RecoveryAlbumVideoFragment {
            val fragment = RecoveryAlbumVideoFragment()

            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_REOPEN_FROM_PERMISSION_SETTING", isReopenFromPermissionSetting)
            bundle.putBoolean("KEY_IS_FROM_RESTORED_SCREEN", isFromRestoredScreen)

            fragment.arguments = bundle

            return fragment
        }
    }
    override val screenType: ScreenType
        get() = ScreenType.RecoveryAlbumVideo
    override val fileType: VideoType
        get() = VideoType
    override val titleRes: Int
        get() = R.string.recovery_video_title
    override val labelRes: Int
        get() = R.string.recovery_label_touch_to_scan_video
    override val scanCompleteMessageRes: Int
        get() = R.string.recovery_scan_complete_message_video_empty
    /**
     * Shares its resource with scanCompleteMessageRes, the video empty-result string.
     */
    override val scanCompleteMessageSecondRes: Int
        get() = R.string.recovery_scan_complete_message_video_empty
}
