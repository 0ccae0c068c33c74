/*
 * Drives AdmobManager against a remote config built in the test and checks the events it emits:
 * `goOn` collects the full-screen flow, the one event a caller waits on to continue, and
 * `allPlaceEvents` collects the per-place flow that shows whether a load was tried. Every ad load
 * ends in no fill, so a load that is tried shows up as NotValidOrLoadFailed. Collection starts
 * when the test instance is built, and the main looper is idled before each check so posted work
 * has run.
 */
package melbenex.recoveryfilez.admob

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import ads.AdEvent
import ads.AdEvent.AdPlaceEvent
import ads.holder.AdFrequencyManager
import app.ads.config.AdClickLimitConfig
import app.ads.config.AdPlace
import app.ads.config.AdType
import app.ads.config.AppOpenAdPlace
import app.ads.config.AppOpenAdTypeConfig
import app.ads.config.BannerRetryConfig
import app.ads.config.InterstitialAdPlace
import app.ads.config.InterstitialAdTypeConfig
import app.ads.config.NativeRetryConfig
import app.ads.config.NoAdPlace
import app.ads.config.RequestConsentConfig
import app.ads.config.RewardedAdConfig
import app.ads.config.RewardedInterstitialAdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.domain.data.AdPlaceName
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import services.RemoteConfigRepository

/** The ad engine against the Google Mobile Ads / UMP stand-ins, where every ad load ends in no fill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdmobManagerTest {
    /**
     * The one interstitial place the config defines from the start.
     */
    private val place = AdPlaceName.ACTION_VIEW_ALBUM
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(context)
    private val config = FakeRemoteConfig()
    private val manager = AdmobManager(context, config, preferences)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val goOn = mutableListOf<AdEvent>()
    private val allPlaceEvents = mutableListOf<AdEvent>()
    /**
     * Both collectors start with the instance, before any test call, so no event is missed.
     */
    private val jobs = mutableListOf<Job>(collect(manager.fullScreenFlow, goOn), collect(manager.adPlaceEventFlow, allPlaceEvents))

    /**
     * The manager only tries a load when the active network reports internet capability.
     */
    @Before
    fun connect() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        jobs.forEach { it.cancel() }
        // The frequency manager is a shared singleton, so a shown time recorded in one test would
        // cap ads in the next.
        AdFrequencyManager.INSTANCE.resetTimes()
    }

    @Test
    fun paidUserOrInvalidPlaceIsSkippedWithOneGoOnEvent() {
        preferences.isUserPaidToRemoveAds = true
        manager.showFullScreenAd(activity, place)
        preferences.isUserPaidToRemoveAds = false
        preferences.isUserPaidToSubscribed = true
        manager.showFullScreenAd(activity, place)
        preferences.isUserPaidToSubscribed = false
        // ACTION_RESTORE_FILE has no entry in `places`, so the config returns NoAdPlace for it.
        manager.showFullScreenAd(activity, AdPlaceName.ACTION_RESTORE_FILE) // not configured: NoAdPlace
        idle()

        // Each of the three skipped requests emits exactly one Completed, and nothing else reaches
        // the place flow.
        val completed = listOf(place, place, AdPlaceName.ACTION_RESTORE_FILE).map { AdPlaceEvent.Completed(it) }
        assertEquals(completed, goOn)
        assertEquals("no load was tried", completed, allPlaceEvents)
    }

    @Test
    fun clickLimitStartsACooldownThatSkipsAds() {
        // Limit of 3 clicks, with a reset duration of 60 and a block duration of 600.
        config.clickLimit = AdClickLimitConfig(maxClickCount = 3, resetDuration = 60, blockDuration = 600)
        repeat(2) { manager.recordAdClick() }
        // Two clicks stay under the limit of 3, so ads are not skipped yet.
        assertFalse(manager.shouldSkipAd(place))

        // The third click reaches the limit: ads are skipped, cooldown turns on, the stored click
        // count goes back to 0 and the stored first-click time is later than now in seconds.
        manager.recordAdClick()
        assertTrue(manager.shouldSkipAd(place))
        assertTrue(manager.cooldownFlow.value)
        assertEquals(0, preferences.adClickedCount)
        assertTrue(preferences.timeOfFirstAdClicked > System.currentTimeMillis() / 1000)

        // A show during the cooldown is skipped with only a Completed event.
        manager.showFullScreenAd(activity, place)
        idle()
        assertEquals(listOf(AdPlaceEvent.Completed(place)), goOn)
    }

    @Test
    fun frequencyCapSkipsInterstitialsButNotPlacesThatIgnoreTheInterval() {
        // One recorded show puts the next interstitial inside the frequency interval, so the place
        // flow gets only Completed and no load is tried.
        AdFrequencyManager.INSTANCE.recordShown()
        manager.showFullScreenAd(activity, place)
        idle()
        assertEquals(listOf(AdPlaceEvent.Completed(place)), allPlaceEvents)

        // The same place with ignoreInterval set is not held back by the interval and goes on to a
        // load, which fails.
        config.places[place] = interstitial(place, ignoreInterval = true)
        manager.showFullScreenAd(activity, place)
        idle()
        assertTrue("a load was tried", AdPlaceEvent.NotValidOrLoadFailed(place) in allPlaceEvents)
    }

    @Test
    fun noFillYieldsExactlyOneGoOnEventPerShowRequest() {
        manager.requestAd(activity, place)
        idle()
        // `requestAd` only preloads, so nothing is sent on the full-screen flow.
        assertEquals("a preload goes on no one", emptyList<AdEvent>(), goOn)
        assertTrue("the preload ended in no fill", AdPlaceEvent.NotValidOrLoadFailed(place) in allPlaceEvents)

        allPlaceEvents.clear()
        // The place flow is cleared first so the no-fill seen next comes from the show's own load.
        manager.showFullScreenAd(activity, place)
        idle()
        assertEquals(listOf(AdPlaceEvent.Completed(place)), goOn)
        assertTrue("the show loaded, then no fill", AdPlaceEvent.NotValidOrLoadFailed(place) in allPlaceEvents)

        val appOpen = AdPlaceName.APP_REOPEN
        // App-open place with the ad id "app-open-unit", enabled.
        config.places[appOpen] = AppOpenAdPlace(0, appOpen, "app-open-unit", true, AdType.AppOpenAdType.INSTANCE, false, false)
        AppOpenAdManager(context, config, manager, preferences).showAdIfAvailable(activity, appOpen)
        idle()
        // The app-open manager's show also emits one Completed on the shared full-screen flow,
        // after the interstitial's.
        assertEquals(listOf(AdPlaceEvent.Completed(place), AdPlaceEvent.Completed(appOpen)), goOn)
    }

    @Test
    fun consentOutsideTheEeaEndsWithTheAdsSdkInitialised() {
        val consent = mutableListOf<AdEvent>()
        jobs += collect(manager.consentInfoFlow, consent)
        // Consent marked as required, without debug geography.
        config.consent = RequestConsentConfig(isRequired = true, isDebugGeography = false, testDeviceIds = emptyList())

        manager.requestConsentInfoUpdate(activity, false)
        idle()

        // The request event comes first, then the completion for a device outside the EEA, and
        // privacy options are not required.
        assertEquals(listOf(AdEvent.RequestConsentInfoUpdate, AdEvent.ConsentInfoEvent.EuConsentComplete), consent)
        assertFalse(manager.isPrivacyOptionsRequired())
    }

    /**
     * Runs on Dispatchers.Unconfined, so each emission is appended as it happens; toList only
     * returns when the job is cancelled in tearDown.
     */
    private fun <T> collect(flow: Flow<T>, into: MutableList<in T>): Job =
        CoroutineScope(Dispatchers.Unconfined).launch { flow.toList(into) }

    /** Runs what the stand-ins and the manager's main-thread coroutines posted. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Enabled interstitial place whose ad id is "unit-" followed by the place name.
     */
    private fun interstitial(name: AdPlaceName, ignoreInterval: Boolean = false) =
        InterstitialAdPlace(name, "unit-$name", true, AdType.InterstitialAdType.INSTANCE, false, ignoreInterval)

    /** Remote config with one valid interstitial place that waits for its ad to load before showing. */
    private inner class FakeRemoteConfig : RemoteConfigRepository {
        // Tests can put entries in this map or replace them; names not in it resolve to NoAdPlace.
        val places = mutableMapOf<AdPlaceName, AdPlace>(place to interstitial(place))
        // Default click limit: 6 clicks, reset 120, block 1800; one test replaces it.
        var clickLimit = AdClickLimitConfig(6, 120, 1800)
        var consent = RequestConsentConfig(isRequired = false, isDebugGeography = false, testDeviceIds = emptyList())
        // The same two retry delays are used by every ad type config below.
        private val retry = listOf(3L, 6L)

        override fun getAdPlace(adPlaceName: AdPlaceName) = places[adPlaceName] ?: NoAdPlace()
        override fun getNoAdsCountries() = emptyList<String>()
        override fun getAdClickLimitConfig() = clickLimit
        override fun getRequestConsentConfig() = consent
        override fun getInterstitialConfig() = InterstitialAdTypeConfig(true, 50, 600, 37, 37, false, 5, retry)
        override fun getRewardedConfig() = RewardedAdConfig(true, false, 5, retry)
        override fun getRewardedInterstitialConfig() = RewardedInterstitialAdConfig(true, false, 5, retry)
        override fun getBannerRetryConfig() = BannerRetryConfig(false, 5, retry)
        override fun getNativeRetryConfig() = NativeRetryConfig(false, 5, retry)
        override fun getAppOpenAdConfig() = AppOpenAdTypeConfig(200, 3600, false, 5, retry)
        // Calls back at once with false, as if the fetch failed.
        override fun fetchRemoteConfig(onComplete: (Boolean) -> Unit) = onComplete(false)
        // Getters the manager is not expected to call throw, so an unexpected call fails the test.
        override fun getAppConfig() = throw UnsupportedOperationException()
        override fun getSplashScreenConfig() = throw UnsupportedOperationException()
        override fun getMonetConfig() = throw UnsupportedOperationException()
        override fun getIapConfig() = throw UnsupportedOperationException()
    }
}
