/*
 * Configures the photo recovery screen on top of its base class. It sets the screen and file type,
 * the text resources and a grid whose column count comes from a resource. Tapping a result logs an
 * analytics event first and then opens the photo detail screen. newInstance stores two launch
 * flags in the arguments bundle under string keys.
 */
package app.recovery.photo

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.PhotoFile
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryDetailAction
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.recyclerview.NpaGridLayoutManager
import decoration.GridSpacingItemDecoration

@AndroidEntryPoint
class PhotoRecoveryFragment : BasePhotoRecoveryFragment() {
    override val screenType = ScreenType.RecoveryPhoto
    override val titleRes: Int = R.string.recovery_photo_title
    override val fileType: PhotoType = PhotoType
    override val hintRes: Int = R.string.recovery_label_touch_to_scan_photo
    override val emptyMessageRes: Int = R.string.recovery_scan_complete_message_photo_empty
    override val emptyMessageResAlt: Int = R.string.recovery_scan_complete_message_photo_empty


    override fun onItemClicked(fileItem: ItemFile) {
        analyticsLogger().logEvent("open_recovery_photo_detail")
        navigator().navigate(
            RecoveryDetailAction.OpenPhotoDetail(fileItem as PhotoFile)
        )
    }


    override fun createLayoutManager(): NpaGridLayoutManager = NpaGridLayoutManager(
        requireContext(),
        resources.getInteger(R.integer.photo_grid_columns),
    )

    /**
     * Only spanSpacing is passed, so every other spacing parameter keeps the decoration's default
     * value.
     */
    override fun createItemDecoration(): GridSpacingItemDecoration = GridSpacingItemDecoration(
        spanSpacing = resources.getDimensionPixelSize(R.dimen._6sdp),
    )

    companion object {
        fun newInstance(
            isReopenFromPermissionSetting: Boolean,
            isFromRestoredScreen: Boolean,
        ): PhotoRecoveryFragment {
            return PhotoRecoveryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("KEY_IS_REOPEN_FROM_PERMISSION_SETTING", isReopenFromPermissionSetting)
                    putBoolean(
                        "KEY_IS_FROM_RESTORED_SCREEN",
                        isFromRestoredScreen
                    )
                }
            }
        }
    }
}
