/*
 * Drives the real App through cycles of going to the background and coming back, and reads the
 * AdmobManager log to see whether an app-open ad was requested. The test marks the network as
 * having internet, activates a remote config with an enabled reopen_app app-open place, and clears
 * the static flags. Each cycle then pauses and stops an activity, advances the clock one second
 * and restarts it. No ad fills under Robolectric, so a request shows up as exactly one
 * load-failure log line. Setting skipNextAppOpenAd must suppress exactly one return.
 */
package melbenex.app.recoveryfilez

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tools.RemoteConfigValues
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** The real App, on its graph, notes when the app goes to the background and shows the app-open ad on the return. */
@RunWith(RobolectricTestRunner::class)
class AppOpenOnReturnTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @After
    fun tearDown() = RemoteConfigValues.reset()

    @Test
    fun returnToTheAppRequestsTheAppOpenAdExceptOnceAfterSkipNextAppOpenAd() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        RemoteConfigValues.activate(app.remoteConfigRepository, """{"app_open_ad_places_v2": [{"ad_place": "reopen_app", "ad_id": "unit", "ad_type": "app_open", "is_enable": true}]}""")
        // The flags are statics that other tests' screens leave set.
        App.splashVisible = false
        App.skipNextAppOpenAd = false
        App.rewardedAdShowing = false
        App.interstitialShowing = false
        val screen = Robolectric.buildActivity(AppGraphTest.GraphActivity::class.java).setup()
        val appOpenNoFill = "AppOpen load failed APP_REOPEN No fill"
        // Each cycle clears the log first, so the returned list holds only the lines written
        // during that cycle. The one-second idle lets time pass while the app is in the
        // background.
        fun backgroundAndReturn(): List<String> {
            ShadowLog.clear()
            screen.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            screen.restart().resume()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowLog.getLogsForTag("AdmobManager").map { it.msg }
        }

        // On the first return the request is made and fails with no fill, which gives exactly one
        // log line.
        assertEquals(listOf(appOpenNoFill), backgroundAndReturn())
        // Set just before a cycle, the flag must stop that cycle's request, so no log line
        // appears.
        App.skipNextAppOpenAd = true
        assertEquals(emptyList<String>(), backgroundAndReturn())
        // The skip is spent: the next return asks again.
        assertEquals(listOf(appOpenNoFill), backgroundAndReturn())
    }
}
