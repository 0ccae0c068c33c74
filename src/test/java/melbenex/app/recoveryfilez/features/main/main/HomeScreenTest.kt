/*
 * Starts MainActivity through the real App and graph, and drives the home, settings, permission
 * and rating flows with clicks on the main looper. setUp points external storage at a temporary
 * folder, denies all-files access and clears the safe-click time stamp. tearDown restores SDK_INT
 * and the remote-config values. Most tests reach home through startHome, which asserts that
 * MainFragment sits in the host container. Clicks go through click, which advances the clock one
 * second, asserts the click was handled and then idles. Opened screens are read back as the next
 * started intent rather than by running them.
 */
package melbenex.app.recoveryfilez.features.main.main

import android.app.AppOpsManager
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostFragment
import melbenex.app.recoveryfilez.dialog.ExitAppConfirmDialogFragment
import melbenex.app.recoveryfilez.dialog.RatingAppBottomDialogFragment
import melbenex.app.recoveryfilez.dialog.RequestStoragePermissionAndroid10GoDownDialog
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivity
import melbenex.app.recoveryfilez.features.main.main.setting.SettingFragment
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.customviews.ratingBar.CustomRatingBar
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tools.RemoteConfigValues
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.TimeUnit

/** The home screen (MainActivity -> MainHostFragment -> MainFragment) started by its intent through the real App and graph. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The real SDK level is saved here so a test that forges SDK_INT can have it put back in
     * tearDown.
     */
    private val sdk = Build.VERSION.SDK_INT

    @Before
    fun setUp() {
        // Environment.isExternalStorageManager() reads the external storage directory.
        val sdcard = File(System.getProperty("java.io.tmpdir"), "irecovery-test-storage").apply { mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath())
        ShadowEnvironment.addExternalDir(sdcard.path)
        // No all-files access yet (Robolectric allows every app op by default).
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        // The safe-click time stamp is a static that outlives a test; Robolectric's clock starts again.
        ReflectionHelpers.setStaticField(Class.forName("melbenex.recoveryfilez.ViewKtKt"), "lastClickTime", 0L)
    }

    @After
    fun tearDown() {
        // Puts back the SDK level forged by the Android 10 test. The field is static and would
        // otherwise carry into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        // Clears the config set by remoteConfig, so later tests start from the defaults.
        RemoteConfigValues.reset()
    }

    @Test
    fun homeShowsItsCardsAndOpensSettings() {
        val host = startHome()
        val main = host.childFragmentManager.findFragmentById(R.id.main_host_container) as MainFragment
        // All four home cards must be laid out and visible.
        listOf(R.id.layout_recovery_photo, R.id.layout_recovery_video, R.id.layout_recovery_other_file, R.id.layout_restored_file)
            .forEach { assertTrue(main.requireView().findViewById<View>(it).isShown) }

        click(main.requireView(), R.id.img_setting)
        assertTrue(host.childFragmentManager.findFragmentById(R.id.main_host_container) is SettingFragment)

        // Going back leaves settings, so the photo card on main can be clicked next.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        click(main.requireView(), R.id.layout_recovery_photo)
        val top = host.requireActivity().supportFragmentManager.findFragmentById(R.id.main_feature_container)
        // Opening a recovery feature fills the activity's feature container, not the home host's
        // child container.
        assertTrue(top is RecoveryHostFragment)
    }

    @Test
    fun backOnHomeAsksToConfirmTheExit() {
        // Turns on the exit confirmation through remote config before the activity starts.
        remoteConfig("""{"app_config_v2": {"is_show_alert_popup_when_exit_app": true}}""")
        val host = startHome()
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        val main = host.childFragmentManager.findFragmentById(R.id.main_host_container)!!
        // The dialog is shown as a child of the fragment in the main host container.
        assertTrue(main.childFragmentManager.fragments.any { it is ExitAppConfirmDialogFragment })
    }

    @Test
    fun storagePermissionFromAndroid11OpensAllFilesAccessSettings() {
        val host = startHome()
        // Restored files need storage access, which setUp denied, so a permission dialog appears
        // with an allow button.
        click(host.requireView(), R.id.layout_restored_file)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow))
        // The settings screen is started for result, so it is read from
        // nextStartedActivityForResult.
        val intent = shadowOf(host.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, intent.action)
        assertEquals("package:" + app.packageName, intent.dataString)
    }

    @Test
    fun storagePermissionBelowAndroid11AfterTwoRefusalsOpensAppDetails() {
        // Forges the level to Android 10 (Q), below the all-files-access path.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        // Two earlier refusals are recorded, which is the case where the go-down dialog with its
        // open-setting button is expected.
        app.appPreferences.numberOfRequestStoragePermission = 2
        val host = startHome()
        click(host.requireView(), R.id.layout_restored_file)
        val main = host.childFragmentManager.findFragmentById(R.id.main_host_container)!!
        val dialog = main.childFragmentManager.fragments.first { it is RequestStoragePermissionAndroid10GoDownDialog }
        click(dialog.requireView(), R.id.btn_open_setting)
        val intent = shadowOf(host.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + app.packageName, intent.dataString)
    }

    @Test
    fun relaunchAfterTheGrantReturnsToTheScreenTheUserWasOn() {
        // The extra names the screen the user was on when permission was asked. With
        // RecoveryVideo, startup must land on a RecoveryHostFragment instead of home.
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("KEY_CURRENT_SCREEN_WHEN_REQUEST_PERMISSION", "RecoveryVideo")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) is RecoveryHostFragment)
    }

    @Test
    fun settingsItemsOpenTheirScreens() {
        val host = startHome()
        click(host.requireView(), R.id.img_setting)
        val settings = host.requireView()
        fun opened(id: Int): Intent {
            click(settings, id)
            // Read from the application's shadow. Each call takes the next started intent, so the
            // items must be clicked in this order.
            return shadowOf(app).nextStartedActivity
        }
        // Share opens a chooser rather than a direct intent.
        assertEquals(Intent.ACTION_CHOOSER, opened(R.id.tv_share_app).action)
        assertEquals("https://website.example", opened(R.id.tv_policy).dataString)
        assertEquals("https://sites.google.com/vendor.example/term-of-use", opened(R.id.tv_term_of_use).dataString)
        assertEquals("https://play.google.com/store/account/subscriptions", opened(R.id.tv_manage_subscription).dataString)
        assertEquals(ChangeLanguageActivity::class.java.name, opened(R.id.layout_change_language).component!!.className)
        assertEquals(UpgradePremiumActivity::class.java.name, opened(R.id.layout_upgrade_premium).component!!.className)
        // Rate opens a bottom sheet inside the app rather than starting an intent.
        click(settings, R.id.tv_rate_app)
        assertTrue(host.childFragmentManager.fragments.any { it is RatingAppBottomDialogFragment })
    }

    @Test
    fun fiveStarsOnTheRatingSheetOpenTheStore() {
        val host = startHome()
        RatingAppBottomDialogFragment().show(host.childFragmentManager, "")
        idle()
        val sheet = host.childFragmentManager.fragments.first { it is RatingAppBottomDialogFragment } as RatingAppBottomDialogFragment
        // The fifth star, as the user taps it.
        sheet.requireView().findViewById<CustomRatingBar>(R.id.ratingBar).getChildAt(4).performClick()
        // Five stars followed by the action button must open the store listing for this package
        // and record the user as rated.
        click(sheet.requireView(), R.id.btn_rate_action)
        assertEquals("http://play.google.com/store/apps/details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        assertTrue(app.appPreferences.isUserRated)
    }

    /**
     * Launches MainActivity with an explicit intent and no extras, and runs the pending work. It
     * checks that the home host shows MainFragment before returning the host.
     */
    private fun startHome(): MainHostFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) as MainHostFragment
        // With as?, a wrong fragment becomes null, so the failure is reported by assertNotNull
        // instead of a cast exception.
        assertNotNull(host.childFragmentManager.findFragmentById(R.id.main_host_container) as? MainFragment)
        return host
    }

    private fun remoteConfig(json: String) {
        RemoteConfigValues.activate(app.remoteConfigRepository, json)
    }

    private fun click(root: View, id: Int) = click(root.findViewById(id))

    /**
     * Both click overloads end up here.
     */
    private fun click(view: View) {
        // Clicks closer than the safe-click interval are dropped, so time moves on first.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // performClick returns true only when a listener handled the click, so clicking a view
        // without one fails the test.
        assertTrue(view.performClick())
        idle()
    }

    /**
     * Runs only the tasks due now and does not advance the clock; click advances it separately.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

}
