/*
 * Sets up the recovery-album scan screen for photos: a factory stores two launch flags as fragment
 * arguments, and the overrides supply ScanFragment with the photo screen type, file type and text
 * resources.
 */
package screen.photo

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType

@AndroidEntryPoint
class RecoveryAlbumPhotoFragment : ScanFragment() {
    companion object Factory {
        /**
         * Writes the same two argument keys, with the same strings, as the video and other album
         * factories.
         */
        fun newInstance(isReopenFromPermissionSetting: Boolean, isFromRestoredScreen: Boolean): RecoveryAlbumPhotoFragment {
            val fragment = RecoveryAlbumPhotoFragment()

            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_REOPEN_FROM_PERMISSION_SETTING", isReopenFromPermissionSetting)
            bundle.putBoolean("KEY_IS_FROM_RESTORED_SCREEN", isFromRestoredScreen)

            fragment.arguments = bundle

            return fragment
        }
    }
    override val screenType: ScreenType
        get() = ScreenType.RecoveryAlbumPhoto
    /**
     * Yields the same PhotoType object on every access.
     */
    override val fileType: PhotoType
        get() = PhotoType
    override val titleRes: Int
        get() = R.string.recovery_photo_title
    override val labelRes: Int
        get() = R.string.recovery_label_touch_to_scan_photo
    override val scanCompleteMessageRes: Int
        get() = R.string.recovery_scan_complete_message_photo_empty
    /**
     * Both scan-complete messages point to the photo empty-result string.
     */
    override val scanCompleteMessageSecondRes: Int
        get() = R.string.recovery_scan_complete_message_photo_empty
}
