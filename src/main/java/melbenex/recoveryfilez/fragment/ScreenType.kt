/*
 * Lists the app's screens, each with a string name, and marks six of them as recovery screens
 * through isRecoveryScreen.
 */
package melbenex.recoveryfilez.fragment

enum class ScreenType(val screenName: String) {
    Main("Main"),
    RecoveryPhoto("RecoveryPhoto"),
    RecoveryVideo("RecoveryVideo"),
    RecoveryOther("RecoveryOther"),
    RecoveryAlbumPhoto("RecoveryAlbumPhoto"),
    RecoveryAlbumVideo("RecoveryAlbumVideo"),
    RecoveryAlbumOther("RecoveryAlbumOther"),

    RecoveryAlbumDetailPhoto("RecoveryAlbumDetailPhoto"),
    RecoveryAlbumDetailVideo("RecoveryAlbumDetailVideo"),
    RecoveryAlbumDetailOther("RecoveryAlbumDetailOther"),

    RestoredPager("RestoredPager"),
    RestoredPhoto("RestoredPhoto"),
    RestoredVideo("RestoredVideo"),
    RestoredOther("RestoredOther"),

    /**
     * The recovery and restored detail screens share one name, so screenName alone can't tell them
     * apart; compare enum entries instead.
     */
    RecoveryPhotoDetail("PhotoDetail"),
    RestoredPhotoDetail("PhotoDetail"),

    RecoveryVideoDetail("VideoDetail"),
    RestoredVideoDetail("VideoDetail"),

    ChangeLanguage("ChangeLanguage"),
    ScanComplete("ScanComplete"),
    RestoreComplete("RestoreComplete"),

    Feedback("Feedback"),
    MemoryCapacity("MemoryCapacity"),

    Uninstall("Uninstall"),
    ReasonUninstall("ReasonUninstall"),

    Settings("Settings"),
    UpgradePremium("UpgradePremium"),

    /**
     * None carries an empty name.
     */
    None("")
    ;

    fun isRecoveryScreen(): Boolean {
        // The list is built again on each call. The album detail entries are not in it, so
        // RecoveryAlbumDetailPhoto.isRecoveryScreen() returns false.
        val listRecoveryScreen = listOf(
            RecoveryPhoto,
            RecoveryVideo,
            RecoveryOther,
            RecoveryAlbumPhoto,
            RecoveryAlbumVideo,
            RecoveryAlbumOther,
        )
        return this in listRecoveryScreen
    }
}
