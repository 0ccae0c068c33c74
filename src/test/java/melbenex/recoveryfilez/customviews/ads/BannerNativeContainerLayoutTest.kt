/*
 * Checks that BannerNativeContainerLayout shows or hides itself from ad states, and only for
 * states of its own place. First a real AdmobManager loads a banner, each state from its flow is
 * rendered into the container and recorded, and a no-fill closes the slot. Then native states are
 * rendered directly: one for another place is ignored, and the matching one fills the medium
 * CTA-top template with the ad's headline and the place's card colour.
 */
package melbenex.recoveryfilez.customviews.ads

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import ads.AdState
import androidx.cardview.widget.CardView
import app.ads.config.AdClickLimitConfig
import app.ads.config.AdPlace
import app.ads.config.AdType
import app.ads.config.BannerAdPlace
import app.ads.config.BannerAdSize
import app.ads.config.BannerRetryConfig
import app.ads.config.NativeAdPlace
import app.ads.config.NativeRetryConfig
import app.ads.config.NativeTemplateSize
import app.ads.config.NoAdPlace
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.admob.AdmobManager
import melbenex.recoveryfilez.domain.data.AdPlaceName
import org.junit.Assert.assertEquals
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

/** The banner/native slot of a place follows the ad engine's states for that place only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerNativeContainerLayoutTest {
    private val place = AdPlaceName.ANCHORED_MAIN_BOTTOM
    private val context = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The container only reacts to states whose place name equals ANCHORED_MAIN_BOTTOM.
     */
    private val container = BannerNativeContainerLayout(activity).also { it.placeName = place }

    @Test
    fun bannerSlotOpensWhileLoadingAndClosesOnNoFillThenShowsANativeInItsTemplate() {
        // Without internet capability on the active network, no banner load would be tried.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val banner = BannerAdPlace(BannerAdSize.Anchored.INSTANCE, false, place, "unit", true, AdType.BannerAdType.INSTANCE, false, false)
        // The config defines only this banner place; every other place resolves to NoAdPlace.
        val manager = AdmobManager(context, config(mapOf(place to banner)), AppPreferences(context))
        // Pairs of the rendered state's class name and the container's visibility right after
        // rendering it.
        val seen = mutableListOf<Pair<String, Int>>()
        // The unconfined collector renders each state synchronously as it is emitted.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            manager.bannerNativeFlow.collect { container.render(it); seen += it::class.simpleName!! to container.visibility }
        }

        manager.showBannerNative(activity, place)
        shadowOf(Looper.getMainLooper()).idle()
        // The collector is cancelled before the native checks, so states from later calls are not
        // rendered by it.
        job.cancel()
        // The slot opens while the sized banner loads and is hidden once the load ends in an
        // error.
        assertEquals(listOf("AdUiResourceSized" to View.VISIBLE, "AdUiResourceError" to View.GONE), seen)

        // Medium CTA-top template; the second colour, #112233, is the one later read back as the
        // card background.
        val native = NativeAdPlace(NativeTemplateSize.MEDIUM_CTA_TOP, null, "#FF0000", "#112233", null, null, place, "unit", true, AdType.NativeAdType.INSTANCE, false, false)
        // The state is for ANCHORED_CONFIRM_EXIT_APP, so the container keeps the GONE it had after
        // the error.
        container.render(AdState.AdUiResourceNative(fakeAd("Recover faster"), AdPlaceName.ANCHORED_CONFIRM_EXIT_APP, native))
        assertEquals("another place's ad is ignored", View.GONE, container.visibility)

        container.render(AdState.AdUiResourceNative(fakeAd("Recover faster"), place, native))
        assertEquals(View.VISIBLE, container.visibility)
        // The template view is added as the container's first child.
        assertTrue(container.getChildAt(0) is NativeMediumCtaTopTemplateView)
        assertEquals("Recover faster", container.findViewById<TextView>(R.id.tv_headline).text.toString())
        // The card background is the parsed #112233 from the place config.
        assertEquals(Color.parseColor("#112233"), container.findViewById<CardView>(R.id.card_view).cardBackgroundColor.defaultColor)
    }

    /**
     * Only the getters a banner or native load uses return values; the rest throw, so a call to
     * them fails the test.
     */
    private fun config(places: Map<AdPlaceName, AdPlace>) = object : RemoteConfigRepository {
        override fun getAdPlace(adPlaceName: AdPlaceName) = places[adPlaceName] ?: NoAdPlace()
        override fun getNoAdsCountries() = emptyList<String>()
        override fun getBannerRetryConfig() = BannerRetryConfig(false, 0, emptyList())
        override fun getNativeRetryConfig() = NativeRetryConfig(false, 0, emptyList())
        override fun getAdClickLimitConfig() = AdClickLimitConfig(6, 120, 1800)
        override fun fetchRemoteConfig(onComplete: (Boolean) -> Unit) = onComplete(false)
        override fun getAppConfig() = throw UnsupportedOperationException()
        override fun getRequestConsentConfig() = throw UnsupportedOperationException()
        override fun getSplashScreenConfig() = throw UnsupportedOperationException()
        override fun getAppOpenAdConfig() = throw UnsupportedOperationException()
        override fun getInterstitialConfig() = throw UnsupportedOperationException()
        override fun getRewardedConfig() = throw UnsupportedOperationException()
        override fun getRewardedInterstitialConfig() = throw UnsupportedOperationException()
        override fun getMonetConfig() = throw UnsupportedOperationException()
        override fun getIapConfig() = throw UnsupportedOperationException()
    }

    /**
     * Native ad with a fixed headline, body and call to action; icon, images, media and response
     * info are empty or null.
     */
    private fun fakeAd(headline: String) = object : NativeAd() {
        override fun getHeadline() = headline
        override fun getBody() = "Photos and videos"
        override fun getCallToAction() = "Install"
        override fun getIcon(): Image? = null
        override fun getImages() = emptyList<Image>()
        override fun getAdvertiser(): String? = null
        override fun getPrice(): String? = null
        override fun getStore(): String? = null
        override fun getStarRating(): Double? = null
        override fun getExtras() = Bundle()
        override fun getMediaContent(): MediaContent? = null
        override fun getResponseInfo(): ResponseInfo? = null
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun destroy() {}
    }
}
