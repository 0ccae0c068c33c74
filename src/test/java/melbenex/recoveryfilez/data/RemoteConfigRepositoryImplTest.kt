/*
 * Builds the real remote config repository over a Firebase app created for the test, and checks
 * the values before and after one fetch. Before the fetch the getters return defaults; after it,
 * the JSON set through RemoteConfigValues fills the app config, the banner place and the no-ads
 * country list, while a malformed splash value leaves the splash defaults in place. `fetch` waits
 * on the main looper for the completion callback.
 */
package melbenex.recoveryfilez.data

import ads.config.mapper.AdPlaceMapper
import ads.config.mapper.AppConfigMapper
import ads.config.mapper.AppOpenAdConfigMapper
import ads.config.mapper.BannerAdConfigMapper
import ads.config.mapper.IapConfigMapper
import ads.config.mapper.InterstitialAdConfigMapper
import ads.config.mapper.MonetConfigMapper
import ads.config.mapper.NativeAdConfigMapper
import ads.config.mapper.PreventAdClickConfigMapper
import ads.config.mapper.RequestConsentConfigMapper
import ads.config.mapper.RewardedAdConfigMapper
import ads.config.mapper.RewardedInterstitialAdConfigMapper
import ads.config.mapper.SplashScreenConfigMapper
import android.app.Application
import android.os.Looper
import app.ads.config.BannerAdPlace
import app.ads.config.NoAdPlace
import app.ads.config.SplashScreenConfig
import app.ads.config.AdType
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import di.AppModule
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.FirebaseAnalyticsLogger
import melbenex.recoveryfilez.domain.data.AdPlaceName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tools.RemoteConfigValues
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.di.remote.RemoteConfigRepository as RemoteConfigSource

/** Remote-config JSON values reach the app's config objects; absent or malformed ones give the defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = RemoteConfigValues.reset()

    /**
     * Clears any Firebase instances a previous test created and starts one with test options
     * before the repository is built.
     */
    private fun repository(): RemoteConfigRepositoryImpl {
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(
            context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build()
        )
        val prefs = AppPreferences(context)
        return RemoteConfigRepositoryImpl(
            context, FirebaseAnalyticsLogger(), prefs, AppConfigMapper(), PreventAdClickConfigMapper(),
            SplashScreenConfigMapper(), AdPlaceMapper(), BannerAdConfigMapper(), NativeAdConfigMapper(),
            InterstitialAdConfigMapper(), RewardedInterstitialAdConfigMapper(), RewardedAdConfigMapper(),
            AppOpenAdConfigMapper(), RequestConsentConfigMapper(), MonetConfigMapper(),
            RemoteConfigSource(AppModule().provideMoshi()), IapConfigMapper()
        )
    }

    /**
     * Stays null if the callback has not run by the time the main looper is idle.
     */
    private fun fetch(repository: RemoteConfigRepositoryImpl): Boolean? {
        var result: Boolean? = null
        repository.fetchRemoteConfig { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun fetchedJsonBecomesTheConfigAndMalformedValuesGiveDefaults() {
        // Mixes a valid app config, one banner place, country codes with spaces and upper case,
        // and a splash value that is not valid JSON.
        RemoteConfigValues.set(
            """
            {
              "app_config_v2": {"is_enable_introduction_screen": true, "hide_thumbnail_small_size_value": 64},
              "banner_native_ad_places_v2": [{"ad_place": "anchored_main_bottom", "ad_id": "unit-1", "ad_type": "banner", "is_enable": true}],
              "ads_disabled_by_country_v2": [" VN ", "us"],
              "splash_screen_config_v2": "{not json"
            }
            """.trimIndent()
        )
        val repository = repository()
        // Before any fetch the banner place is NoAdPlace and the introduction screen flag is
        // false.
        assertTrue(repository.getAdPlace(AdPlaceName.ANCHORED_MAIN_BOTTOM) is NoAdPlace)
        assertFalse(repository.getAppConfig().isEnableIntroductionScreen)

        // The callback gets true when the fetch succeeds.
        assertEquals(true, fetch(repository))

        assertTrue(repository.getAppConfig().isEnableIntroductionScreen)
        assertEquals(64, repository.getAppConfig().hideThumbnailSmallSizeValue)
        val banner = repository.getAdPlace(AdPlaceName.ANCHORED_MAIN_BOTTOM) as BannerAdPlace
        assertEquals("unit-1", banner.adId)
        assertFalse(banner.isInvalid)
        // A place missing from the fetched list still resolves to NoAdPlace.
        assertTrue(repository.getAdPlace(AdPlaceName.ANCHORED_SCAN_COMPLETE) is NoAdPlace)
        // Country codes are trimmed and lowercased: " VN " becomes "vn".
        assertEquals(listOf("vn", "us"), repository.getNoAdsCountries())
        // The unparsable splash value falls back to the default splash config.
        assertEquals(
            SplashScreenConfig(30, 5, AdType.AppOpenAdType.INSTANCE, AdType.AppOpenAdType.INSTANCE, 5, true, 10, 1000, true),
            repository.getSplashScreenConfig()
        )
        // After a successful fetch the first-fetch flag in preferences is cleared.
        assertFalse(AppPreferences(context).isRemoteConfigFirstTimeFetch)
    }
}
