package callbacks

import melbenex.recoveryfilez.fragment.ScreenType

/**
 * A screen that can ask for storage permission: it passes the screen the user is on (reopened
 * after the grant), whether settings were opened from the restored screen, and whether the
 * all-files dialog (rather than the plain one) is shown first.
 */
interface MainFragmentCallbacks {
    fun onScreenTypeChanged(
        currentScreenType: ScreenType,
        openPermissionSettingFromRestored: Boolean,
        showAllFilesDialog: Boolean,
    )
}
