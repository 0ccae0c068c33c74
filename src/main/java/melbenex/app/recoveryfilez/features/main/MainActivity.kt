/*
 * Turns MainEvent values into fragment changes inside one container. On start it sets the main
 * screen as root. If the launching intent names a screen that was left while asking for a
 * permission, it then adds the recovery or restored flow on top. The same handleEvent path pops
 * back to main, adds the storage analysis root and shows the rating dialog.
 */
package melbenex.app.recoveryfilez.features.main

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.dialog.RatingAppBottomDialogFragment
import melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageHostFragment
import melbenex.app.recoveryfilez.features.main.main.MainHostFragment
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostFragment
import melbenex.app.recoveryfilez.features.main.restored.RestoredHostFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.ext.TransitionType
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.inappupdate.OnInAppUpdateDelegationImpl
import melbenex.recoveryfilez.makeStatusBarTransparent
import melbenex.recoveryfilez.setLightStatusBars
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainEvent, MainSharedViewModel>(
    R.layout.activity_main
) {

    @Inject
    lateinit var appPreferences: AppPreferences

    override val containerId: Int
        get() = R.id.main_feature_container

    override val viewModel by viewModels<MainSharedViewModel>()

    override fun initView() {
        // Main is set as root first, so any flow that handlePendingScreen opens is added on top of
        // it.
        handleEvent(MainEvent.OpenMain.INSTANCE)
        handlePendingScreen()
    }

    override fun handleEvent(event: MainEvent) {
        // The base class handling runs before the cases below, for every event.
        super.handleEvent(event)
        when (event) {
            is MainEvent.Idle -> {
            }

            is MainEvent.OpenAnalyzeStorage -> {
                addRootFragment(AnalyzeStorageHostFragment())
            }

            is MainEvent.BackToMain -> {
                // Flag 0 keeps the entry named after MainHostFragment and pops only the entries
                // above it; if no entry has that name, nothing is popped.
                supportFragmentManager.popBackStack(
                    MainHostFragment::class.java.name,
                    0
                )
            }

            is MainEvent.OpenMain -> {
                setRootFragment(MainHostFragment())
            }

            is MainEvent.ShowRatingDialog -> {
                // The dialog needs all three conditions: the user has not rated, no ad is showing,
                // and at least one file has been restored; a count of 0 skips it.
                if (!appPreferences.isUserRated && !App.isAdShowing()&& appPreferences.restoredFileCount>0) {
                    val ratingAppBottomDialogFragment =
                        RatingAppBottomDialogFragment()
                    if (!ratingAppBottomDialogFragment.isVisible) {
                        ratingAppBottomDialogFragment.show(supportFragmentManager, "")
                    }
                }
            }

            is MainEvent.OpenRecoveryFlow -> {
                addFragment(
                    RecoveryHostFragment.newInstance(
                        targetScreen = event.targetScreen,
                        isReopenFromPermissionSetting = event.isReopenFromPermissionSetting,
                        isFromRestoredScreen = event.isFromRestoredScreen
                    ),
                    transition = TransitionType.DETAIL
                )
            }

            is MainEvent.OpenRestoredFlow -> {
                addFragment(
                    RestoredHostFragment.newInstance(event.targetScreen),
                    transition = TransitionType.DETAIL
                )
            }
        }
    }

    // Reopens the screen that was shown when a permission was requested.
    private fun handlePendingScreen() {
        // A missing intent or extra becomes an empty string, which the blank check below rejects.
        val screen = intent?.getStringExtra("KEY_CURRENT_SCREEN_WHEN_REQUEST_PERMISSION") ?: ""
        val isOpenPermissionSettingFromRestoredScreen = intent?.getBooleanExtra(
            "KEY_IS_OPEN_PERMISSION_SETTING_FROM_RESTORED_SCREEN",
            false
        ) ?: false
        // ScreenType.valueOf throws IllegalArgumentException when no entry has that name, and the
        // catch turns such a screen into a no-op.
        try {
            if (screen.isNotBlank() && screen in ScreenType.entries.map { it.screenName }) {
                val targetScreen = ScreenType.valueOf(screen)
                // Recovery screens reopen with the reopen flag true and the restored flag false.
                // Other screens open the restored flow only if they are RestoredPager or the
                // intent says settings were opened from the restored screen.
                if (targetScreen.isRecoveryScreen()) {
                    handleEvent(
                        MainEvent.OpenRecoveryFlow(
                            targetScreen,
                            true, false
                        )
                    )
                } else if (targetScreen == ScreenType.RestoredPager
                    || isOpenPermissionSettingFromRestoredScreen
                ) {
                    handleEvent(MainEvent.OpenRestoredFlow(targetScreen))
                }
            }
        } catch (_: IllegalArgumentException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is set on the delegate before the delegate is added as a lifecycle
        // observer.
        lifecycle.addObserver(OnInAppUpdateDelegationImpl().also { it.activity = this })
        makeStatusBarTransparent()
        setLightStatusBars(true)
        val bundle = intent?.extras
        val screen = bundle?.getString("KEY_SHORTCUT_TARGET_SCREEN")
        // Only an extra that is present and empty sets both skip flags; a missing or non-empty
        // value leaves the preferences unchanged.
        if (screen != null && screen.isEmpty()) {
            appPreferences.isSkipChangeLanguage = true
            appPreferences.isSkipIntroduction = true
        }
    }

    override fun onNetworkConnected() {
        // On each network connection callback, this asks adsManager for the full-screen ad of the
        // scan-recovery placement.
        adsManager.showFullScreenAd(this, AdPlaceName.ACTION_SCAN_RECOVERY_FILE)
    }

    companion object
}
