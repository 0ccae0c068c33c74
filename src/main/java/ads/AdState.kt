package ads

import app.ads.config.AdType
import app.ads.config.BannerAdPlace
import app.ads.config.BannerAdSize
import app.ads.config.NativeAdPlace
import app.ads.config.NativeTemplateSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import melbenex.recoveryfilez.domain.data.AdPlaceName

/** What a screen shows in the banner/native slot of an anchored ad place. */
sealed class AdState {
    abstract val placeName: AdPlaceName

    /**
     * A banner or native ad is on its way: reserve the space. [width] and [height] are the banner's size in dp
     * (0 for natives, whose template decides), [density] the screen's pixels per dp.
     */
    data class AdUiResourceSized(
        override val placeName: AdPlaceName,
        val adType: AdType,
        val adSize: BannerAdSize,
        val nativeSize: NativeTemplateSize,
        val width: Int = 0,
        val height: Int = 0,
        val density: Float = 1f
    ) : AdState()

    /** No ad for the place (skipped or failed): hide the slot. */
    data class AdUiResourceError(override val placeName: AdPlaceName) : AdState()

    data class AdUiResourceBanner(
        val adView: AdView,
        override val placeName: AdPlaceName,
        val adPlace: BannerAdPlace
    ) : AdState() {
        val adSize: BannerAdSize get() = adPlace.bannerSize
    }

    data class AdUiResourceNative(
        val nativeAd: NativeAd,
        override val placeName: AdPlaceName,
        val adPlace: NativeAdPlace
    ) : AdState() {
        val nativeSize: NativeTemplateSize get() = adPlace.nativeTemplateSize
    }
}
