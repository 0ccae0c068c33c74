/*
 * Turns the raw configuration held by the source into typed configs on demand. Each getter reads
 * the source's current model and, when it is null, gives its mapper a model whose fields are all
 * null. Ad places are the only cached result: the three place lists are joined, mapped and indexed
 * by name on the first lookup. That cache is dropped whenever a fetch completes, so the next
 * lookup reads the fetched lists. fetchRemoteConfig wraps the source's fetch to clear the cache
 * and mark a successful fetch in the preferences before passing the result on.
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
import android.content.Context
import app.ads.config.AdPlace
import app.ads.config.NoAdPlace
import dagger.hilt.android.qualifiers.ApplicationContext
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.data.model.AppConfigModel
import melbenex.recoveryfilez.data.model.AppOpenAdConfigModel
import melbenex.recoveryfilez.data.model.BannerAdConfigModel
import melbenex.recoveryfilez.data.model.IapConfigModel
import melbenex.recoveryfilez.data.model.InterstitialAdConfigModel
import melbenex.recoveryfilez.data.model.MonetConfigModel
import melbenex.recoveryfilez.data.model.NativeAdConfigModel
import melbenex.recoveryfilez.data.model.PreventAdClickConfigModel
import melbenex.recoveryfilez.data.model.RequestConsentConfigModel
import melbenex.recoveryfilez.data.model.RewardedAdConfigModel
import melbenex.recoveryfilez.data.model.RewardedInterstitialAdConfigModel
import melbenex.recoveryfilez.data.model.SplashScreenConfigModel
import melbenex.recoveryfilez.domain.data.AdPlaceName
import services.RemoteConfigRepository
import javax.inject.Inject
import app.di.remote.RemoteConfigRepository as RemoteConfigSource

/**
 * The app's configuration: each part is read from [source] (Firebase Remote Config parsed by
 * Moshi) and mapped to its config, so an absent or malformed value gives the mapper's defaults.
 * The injection graph also passes the Context and the analytics logger, which it does not need.
 */
class RemoteConfigRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    analyticsLogger: AnalyticsLogger,
    private val appPreferences: AppPreferences,
    private val appConfigMapper: AppConfigMapper,
    private val preventAdClickConfigMapper: PreventAdClickConfigMapper,
    private val splashScreenConfigMapper: SplashScreenConfigMapper,
    private val adPlaceMapper: AdPlaceMapper,
    private val bannerAdConfigMapper: BannerAdConfigMapper,
    private val nativeAdConfigMapper: NativeAdConfigMapper,
    private val interstitialAdConfigMapper: InterstitialAdConfigMapper,
    private val rewardedInterstitialAdConfigMapper: RewardedInterstitialAdConfigMapper,
    private val rewardedAdConfigMapper: RewardedAdConfigMapper,
    private val appOpenAdConfigMapper: AppOpenAdConfigMapper,
    private val requestConsentConfigMapper: RequestConsentConfigMapper,
    private val monetConfigMapper: MonetConfigMapper,
    private val source: RemoteConfigSource,
    private val iapConfigMapper: IapConfigMapper,
) : RemoteConfigRepository {

    /** The ad places of the three place lists by name; rebuilt after each fetch. */
    @Volatile
    private var adPlaces: Map<AdPlaceName, AdPlace>? = null

    /**
     * The cache is dropped on every completion, success or failure, so the next getAdPlace
     * rebuilds from whatever lists the source holds then.
     */
    override fun fetchRemoteConfig(onComplete: (Boolean) -> Unit) {
        source.fetchRemoteConfig { success: Boolean ->
            adPlaces = null
            // Only a successful fetch clears the first-time flag; after a failure the flag keeps
            // its previous value.
            if (success) appPreferences.isRemoteConfigFirstTimeFetch = false
            // Called after the cache reset, so a lookup made inside this callback already sees the
            // new lists.
            onComplete(success)
        }
    }

    /**
     * A null app config is replaced by EMPTY_APP_CONFIG, so the mapper always receives a model.
     */
    override fun getAppConfig() = appConfigMapper.toAppConfig(source.appConfig ?: EMPTY_APP_CONFIG)

    override fun getAdPlace(adPlaceName: AdPlaceName): AdPlace {
        // The volatile field is read once. On a miss, the primary, secondary and tertiary lists
        // are joined in that order and keyed by place name, so when two entries share a name the
        // later one wins (a tertiary entry over a primary one). Two callers racing here may each
        // build a map, and the last write stays.
        val places = adPlaces ?: (source.adPlacesPrimary + source.adPlacesSecondary + source.adPlacesTertiary)
            .map { adPlaceMapper.toAdPlace(it) }
            .associateBy { it.placeName }
            .also { adPlaces = it }
        // A name not in the map yields a new NoAdPlace on each call; it is never cached.
        return places[adPlaceName] ?: NoAdPlace()
    }

    /**
     * Each entry is trimmed and lowercased, so " VN" becomes "vn". The list is read again from the
     * source on every call.
     */
    override fun getNoAdsCountries() = source.stringList.map { it.trim().lowercase() }

    /**
     * Here and in each getter below, a missing model becomes a no-argument instance whose fields
     * are all null, leaving each value for the mapper to fill.
     */
    override fun getAdClickLimitConfig() =
        preventAdClickConfigMapper.map(source.preventAdClickConfig ?: PreventAdClickConfigModel())

    override fun getRequestConsentConfig() =
        requestConsentConfigMapper.map(source.requestConsentConfig ?: RequestConsentConfigModel())

    override fun getSplashScreenConfig() =
        splashScreenConfigMapper.map(source.splashScreenConfig ?: SplashScreenConfigModel())

    override fun getAppOpenAdConfig() =
        appOpenAdConfigMapper.toAppOpenAdConfig(source.appOpenAdConfig ?: AppOpenAdConfigModel())

    override fun getInterstitialConfig() =
        interstitialAdConfigMapper.toInterstitialAdConfig(source.interstitialAdConfig ?: InterstitialAdConfigModel())

    override fun getRewardedConfig() = rewardedAdConfigMapper.map(source.rewardedAdConfig ?: RewardedAdConfigModel())

    override fun getRewardedInterstitialConfig() = rewardedInterstitialAdConfigMapper.toRewardedInterstitialAdConfig(
        source.rewardedInterstitialAdConfig ?: RewardedInterstitialAdConfigModel()
    )

    override fun getBannerRetryConfig() = bannerAdConfigMapper.toBannerAdConfig(source.bannerAdConfig ?: BannerAdConfigModel())

    override fun getNativeRetryConfig() = nativeAdConfigMapper.map(source.nativeAdConfig ?: NativeAdConfigModel())

    override fun getMonetConfig() = monetConfigMapper.toMonetConfig(source.monetConfig ?: MonetConfigModel())

    override fun getIapConfig() = iapConfigMapper.toIapConfig(source.iapConfig ?: IapConfigModel())

    private companion object {
        // There are 28 positional nulls, one per AppConfigModel constructor argument, so a field
        // added to that model needs one more null here. The instance is built once and shared by
        // every getAppConfig call.
        val EMPTY_APP_CONFIG = AppConfigModel(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
    }
}
