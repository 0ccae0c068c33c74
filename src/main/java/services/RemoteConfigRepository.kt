package services

import app.ads.config.AdClickLimitConfig
import app.ads.config.AdPlace
import app.ads.config.AppConfig
import app.ads.config.AppOpenAdTypeConfig
import app.ads.config.BannerRetryConfig
import app.ads.config.IapConfig
import app.ads.config.InterstitialAdTypeConfig
import app.ads.config.MonetConfig
import app.ads.config.NativeRetryConfig
import app.ads.config.RequestConsentConfig
import app.ads.config.RewardedAdConfig
import app.ads.config.RewardedInterstitialAdConfig
import app.ads.config.SplashScreenConfig
import melbenex.recoveryfilez.domain.data.AdPlaceName

/** The app's remote configuration, each part mapped from its remote-config key with defaults. */
interface RemoteConfigRepository {
    /** Fetches and activates remote values; [onComplete] gets whether that succeeded. */
    fun fetchRemoteConfig(onComplete: (Boolean) -> Unit)

    fun getAppConfig(): AppConfig

    /** The place configured under [adPlaceName], or a NoAdPlace when none is. */
    fun getAdPlace(adPlaceName: AdPlaceName): AdPlace

    /** Lower-case country codes in which no ads are shown. */
    fun getNoAdsCountries(): List<String>

    fun getAdClickLimitConfig(): AdClickLimitConfig

    fun getRequestConsentConfig(): RequestConsentConfig

    fun getSplashScreenConfig(): SplashScreenConfig

    fun getAppOpenAdConfig(): AppOpenAdTypeConfig

    fun getInterstitialConfig(): InterstitialAdTypeConfig

    fun getRewardedConfig(): RewardedAdConfig

    fun getRewardedInterstitialConfig(): RewardedInterstitialAdConfig

    fun getBannerRetryConfig(): BannerRetryConfig

    fun getNativeRetryConfig(): NativeRetryConfig

    fun getMonetConfig(): MonetConfig

    fun getIapConfig(): IapConfig
}
