/*
 * Configures the shared recovery-album scan screen for the "other" file category by overriding the
 * base fragment's screen type, file type and string resources, and builds instances through a
 * factory that packs two launch flags into fragment arguments.
 */
package app.hilt.fragment

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType

@AndroidEntryPoint
class RecoveryAlbumOtherFragment : HiltRecoveryAlbumFragment() {

    companion object Factory {
        /**
         * The flags go into the arguments Bundle rather than a constructor, because the framework
         * restores arguments when it recreates the fragment.
         */
        fun newInstance(isReopenFromPermissionSetting: Boolean, isFromRestoredScreen: Boolean): RecoveryAlbumOtherFragment {
            val fragment = RecoveryAlbumOtherFragment()

            val bundle = Bundle()
            bundle.putBoolean("KEY_IS_REOPEN_FROM_PERMISSION_SETTING", isReopenFromPermissionSetting)
            bundle.putBoolean("KEY_IS_FROM_RESTORED_SCREEN", isFromRestoredScreen)

            fragment.arguments = bundle

            return fragment
        }
    }

    override val screenType: ScreenType
        get() = ScreenType.RecoveryAlbumOther

    /**
     * Returns the same OtherType object on every access.
     */
    override val fileType: OtherType
        get() = OtherType

    override val titleRes: Int
        get() = R.string.recovery_other_title

    override val labelRes: Int
        get() = R.string.recovery_label_touch_to_scan_other_file

    override val scanCompleteMessageRes: Int
        get() = R.string.recovery_scan_complete_message_other_empty

    /**
     * Resolves to the same resource as scanCompleteMessageRes.
     */
    override val scanCompleteMessageSecondRes: Int
        get() = R.string.recovery_scan_complete_message_other_empty

}
