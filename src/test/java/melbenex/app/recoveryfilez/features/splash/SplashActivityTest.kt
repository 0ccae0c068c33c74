/*
 * Starts SplashActivity from the package's launcher intent under the real application and checks
 * where it routes after five seconds of main-looper time. A first start stores a system language
 * code, clears the splash-visible flag and opens the language screen; a later start with data kept
 * opens MainActivity. Remote config values set in a test turn the language screen off and add
 * app-open ad places; they are reset after every test.
 */
package melbenex.app.recoveryfilez.features.splash

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivity
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tools.RemoteConfigValues
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** The launcher intent starts SplashActivity through the real App and graph; the splash runs its start work and routes on. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * The real App class, so the splash runs with the app's own graph and preferences.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    @After
    fun tearDown() = RemoteConfigValues.reset()

    @Test
    fun launcherStartsTheSplashWhichRoutesToTheFirstRunScreenThenHome() {
        // The manifest's launcher entry must resolve to SplashActivity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Five seconds of main-looper time let the splash finish its start work and navigate.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)

        assertTrue(splash.appPreferences.systemLanguageCode.isNotEmpty())
        assertFalse(App.splashVisible)
        assertTrue(splash.viewModel.isNavigated)
        // On a first start the next activity is the language screen.
        assertEquals(ChangeLanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A second start, data kept, goes past the first-run screens.
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedAdOffersTryAgainAndGoesOnAndRemoteConfigFlagsSkipTheLanguageScreenAndTheShortcutAd() {
        // Two app-open places joined with ", " into the body of one JSON array.
        val places = listOf("open_app_first_open", "open_app").joinToString { """{"ad_place": "$it", "ad_id": "unit", "ad_type": "app_open", "is_enable": true}""" }
        // Turns the language screen off through the app config flag.
        RemoteConfigValues.set("""{"app_open_ad_places_v2": [$places], "app_config_v2": {"is_enable_language_screen": false}}""")
        // Gives the active network internet capability so the splash tries to load its ad.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        // The first start's ad ends in the stand-in's no-fill: "again", then where the language screen's Done leads.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        // Once the ad gets no fill, the progress text shows the "again" string, and with the
        // language screen off the next activity is UpgradePremiumActivity.
        assertEquals(app.getString(R.string.again), splash.progressTxt.text.toString())
        assertEquals(UpgradePremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A shortcut start tries no ad (the shortcut flag is off) and passes its target on.
        intent.putExtra("KEY_SHORTCUT_TARGET_SCREEN", "RecoveryPhoto")
        val shortcutSplash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        // The progress text stays on the loading string, so no ad was tried, and the target is
        // passed on unchanged in the started intent's extra.
        assertEquals(app.getString(R.string.splash_loading), shortcutSplash.progressTxt.text.toString())
        assertEquals("RecoveryPhoto", shadowOf(app).nextStartedActivity.getStringExtra("KEY_SHORTCUT_TARGET_SCREEN"))
    }
}
