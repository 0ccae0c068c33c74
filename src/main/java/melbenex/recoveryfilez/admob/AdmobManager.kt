/*
 * Loads, shows and reports ads for banner, native and full-screen places, gated by user consent,
 * purchase state, a SIM-country list and a click-based cooldown. Consent runs first:
 * requestConsentInfoUpdate may pass through displayConsentForm and usually ends in
 * onEuConsentComplete, which initializes the Mobile Ads SDK, re-reads the cooldown and reports
 * that ads may be requested. Banner and native places go through showBannerNative into holders
 * cached by place name and report on bannerNativeFlow. Full-screen places are loaded with
 * requestAd and shown with showFullScreenAd, using holders cached by ad unit id, and report on
 * adPlaceEventFlow and fullScreenFlow. The holder flags isShown, isLoaded, isEnabled and isShowing
 * are shared with the load and show callbacks, and they decide whether a show waits for a load or
 * finishes at once; click counts and the cooldown end time live in preferences.
 */
package melbenex.recoveryfilez.admob

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.qualifiers.ApplicationContext
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.TimeUtilsKt.currentTimeSeconds
import melbenex.recoveryfilez.getScreenWidthDp
import melbenex.recoveryfilez.getSimCountry
import melbenex.recoveryfilez.showLoadingOverlay
import melbenex.recoveryfilez.domain.data.AdPlaceName
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.AdEvent
import ads.AdEvent.AdPlaceEvent
import ads.AdState
import ads.AdsManager
import ads.holder.CooldownTimer
import ads.holder.InterstitialFullScreenCallback
import ads.holder.RewardedFullScreenCallback
import ads.holder.RewardedInterstitialFullScreenCallback
import ads.holder.BannerAdLoadCallback
import ads.holder.emitFirstConsentEvent
import ads.holder.emitSecondConsentEvent
import ads.holder.emitThirdConsentEvent
import services.RemoteConfigRepository
import app.ads.config.AdPlace
import app.ads.config.AdType
import app.ads.config.BannerAdPlace
import app.ads.config.BannerAdSize
import app.ads.config.NativeAdPlace
import app.ads.config.NativeTemplateSize
import ads.holder.AdFrequencyManager
import ads.holder.AdHolder
import ads.holder.AppOpenAdHolder
import ads.holder.BannerAdHolder
import ads.holder.InterstitialAdHolder
import ads.holder.NativeAdHolder
import ads.holder.RewardedAdHolder
import ads.holder.RewardedInterstitialAdHolder
import network.NetworkUtils

/**
 * Uses the application context for connectivity, consent, sizing and SDK calls; each method that
 * loads or shows an ad takes the Activity it needs as a parameter instead of keeping one.
 */
class AdmobManager @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val remoteConfigRepository: RemoteConfigRepository,
    private val appPref: AppPreferences
) : AdsManager {

    /**
     * Every emission and coroutine here runs on the main thread, and the SupervisorJob keeps one
     * failing child from cancelling the others.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set true by refreshCooldown while a click block is running and false once it has passed;
     * internal, so it can be written from outside this class.
     */
    internal val _cooldownFlow = MutableStateFlow(false)
    override val cooldownFlow: StateFlow<Boolean> = _cooldownFlow.asStateFlow()
    /**
     * With no replay and no buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is lost, so screens must be collecting before they ask
     * for an ad.
     */
    private val bannerNativeEvents = MutableSharedFlow<AdState>()
    override val bannerNativeFlow: SharedFlow<AdState> = bannerNativeEvents.asSharedFlow()

    // Only the "go on" events (Completed, Dismissed) go to the screens' flow, one per show request; every event,
    // progress included, goes to adPlaceEventFlow.
    private val fullScreenEvents = MutableSharedFlow<AdPlaceEvent>()
    override val fullScreenFlow: SharedFlow<AdPlaceEvent> = fullScreenEvents.asSharedFlow()
    /**
     * Same no-replay rule as the other flows: a late subscriber never sees an earlier
     * RequestShowing, Loaded or failure event.
     */
    private val adPlaceEvents = MutableSharedFlow<AdPlaceEvent>()
    override val adPlaceEventFlow: SharedFlow<AdPlaceEvent> = adPlaceEvents.asSharedFlow()

    internal val consentInfoEvents = MutableSharedFlow<AdEvent>()
    override val consentInfoFlow: SharedFlow<AdEvent> = consentInfoEvents.asSharedFlow()
    /**
     * Holds the running CooldownTimer so refreshCooldown can cancel it before starting a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * One holder per place name for banner, native and app-open places; the map is filled by
     * getCreatedHolder and read by hasPendingLoads and isBannerOrNativeLoaded.
     */
    private val bannerAdHoldersByName = LinkedHashMap<AdPlaceName, AdHolder>()
    /**
     * Full-screen holders are keyed by ad unit id, not by place name, so two places that share an
     * ad id also share one holder and its loaded ad.
     */
    private val adHoldersById = LinkedHashMap<String, AdHolder>()
    /**
     * The UMP consent object is fetched on first use, not when this class is constructed.
     */
    private val consentInformation: Lazy<ConsentInformation> =
        lazy { UserMessagingPlatform.getConsentInformation(context) }
    /**
     * Keeps a second requestConsentInfoUpdate from starting while one is running; it is cleared in
     * onEuConsentComplete and when a consent form has loaded.
     */
    private var consentRequested = false

    companion object

    /**
     * True when the device's SIM country appears in the remote no-ads country list; shouldSkipAd
     * then skips every place on the device.
     */
    private fun isDeviceInTestList(): Boolean {
        val normalizedIds = remoteConfigRepository.getNoAdsCountries()
        return normalizedIds.contains(context.getSimCountry())

    }

    /**
     * This is true only while the stored time lies in the future, which recordAdClick causes
     * when it starts a block.
     */
    private fun isCooldownActive(): Boolean {
        // The stored value has two roles: the start of the current click window, or, after
        // recordAdClick starts a block, the block's end time.
        val currentTime = currentTimeSeconds()
        return currentTime < appPref.timeOfFirstAdClicked
    }

    /**
     * Brings cooldownFlow in line with preferences, and while a block runs, replaces any running
     * timer with a new CooldownTimer for the time that is left.
     */
    fun refreshCooldown() {
        if (!isCooldownActive()) {
            _cooldownFlow.value = false
            return
        }

        _cooldownFlow.value = true
        // Cancelling first means at most one timer started here is running at a time, even when
        // refreshCooldown is called again during a block.
        countDownTimer?.cancel()
        countDownTimer = null
        // Seconds to milliseconds: if the block ends at 1_000_090 and now is 1_000_000, the timer
        // gets 90 * 1000 = 90_000 ms.
        val timeLeftInMillis = (appPref.timeOfFirstAdClicked - currentTimeSeconds()) * 1000L

        countDownTimer = CooldownTimer(
            timeLeftInMillis,
            this
        ).start()
    }

    fun recordAdClick() {
        // The limit config is read on every click, so a remote change applies from the next click
        // on.
        val config = remoteConfigRepository.getAdClickLimitConfig()
        val currentTime = currentTimeSeconds()

        // A new window starts once resetDuration seconds have passed since the first counted
        // click. Otherwise the count grows within the current window.
        if (currentTime - appPref.timeOfFirstAdClicked >= config.resetDuration) {
            appPref.adClickedCount = 1
            appPref.timeOfFirstAdClicked = currentTime
        } else {
            appPref.adClickedCount = appPref.adClickedCount + 1
        }

        // For example, with maxClickCount 3 and resetDuration 60, clicks at t=0, 10 and 20
        // give counts 1, 2, 3. At t=20 the stored time moves to 20 + blockDuration and the count
        // goes back to 0.
        if (appPref.adClickedCount >= config.maxClickCount) {
            appPref.timeOfFirstAdClicked = currentTime + config.blockDuration
            appPref.adClickedCount = 0
            refreshCooldown()
        }
    }

    /**
     * Reads the lazily created consent object, so the first call here creates it.
     */
    override fun isPrivacyOptionsRequired(): Boolean {
        return getConsentInformation().privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Gets the holder for the place, creating one if none is cached or its ad type changed, then
     * resets and disables it; only showBannerNative enables it again.
     */
    override fun releaseBannerNative(placeName: AdPlaceName) {
        Log.d("AdmobManager", "releaseBannerNative: $placeName")
        val adPlace = remoteConfigRepository.getAdPlace(placeName)
        val adHolder = getCreatedHolder(adPlace)
        adHolder.reset()
        adHolder.isEnabled = false
    }

    override fun releaseThenReloadBannerNative(
        activity: Activity,
        placeName: AdPlaceName
    ) {
        // Release and show run in order inside one main-thread coroutine, after a short delay, so
        // the holder is reset before it is enabled again (AdmobManagerBannerReload.kt).
        scope.launch {
            reloadBannerNativeAfterDelay(activity, placeName)
        }
    }

    /**
     * Enables the holder first, then loads by place kind. The casts depend on isNative and
     * isBanner agreeing with the place's adType, from which getCreatedHolder picks the holder
     * class; a place that is neither is enabled but nothing is loaded.
     */
    override fun showBannerNative(activity: Activity, placeName: AdPlaceName) {
        val adPlace = remoteConfigRepository.getAdPlace(placeName)
        val adHolder = getCreatedHolder(adPlace)
        adHolder.isEnabled = true
        if (adPlace.isNative) {
            loadNativeAdIfNeed(activity, adHolder as NativeAdHolder)
        } else if (adPlace.isBanner) {
            loadBannerAdIfNeed(activity, adHolder as BannerAdHolder)
        }
    }

    override fun showFullScreenAd(
        activity: Activity,
        placeName: AdPlaceName, reload: Boolean
    ) {
        val adPlace = remoteConfigRepository.getAdPlace(placeName)
        // Every early exit sends Completed, so the waiting screen goes on. hasPendingLoads looks
        // at holders in both maps, so a banner or native load in flight also cancels a full-screen
        // show.
        if (shouldSkipAd(placeName) || hasPendingLoads() ||
            (adPlace.isInterstitial && isFrequencyCapped(adPlace))
        ) {
            notifyAdFullScreenCompleted(placeName)
            return
        }
        val adHolder = getOrCreateHolder(adPlace, true)
        // Disables the full-screen holder for the duration of this show request.
        adHolder.isEnabled = false
        when {
            adPlace.isRewarded -> {
                // Here isLoaded does not mean an ad is loaded: it is the "wait for the load" flag
                // that showAdOrFallback and loadInterstitialIfNeed read when no ad is stored.
                adHolder.isLoaded = remoteConfigRepository.getRewardedConfig().isWaitLoadToShow
                adHolder.adPlace = adPlace
                loadRewardedFromCallbackInternal(activity, adHolder as RewardedAdHolder)
            }

            adPlace.isRewardedInterstitial -> {
                adHolder.isLoaded = remoteConfigRepository.getRewardedInterstitialConfig().isWaitLoadToShow
                adHolder.adPlace = adPlace
                loadRewardedInterstitialFromCallbackInternal(activity, adHolder as RewardedInterstitialAdHolder)
            }

            adPlace.isInterstitial -> {
                // For interstitials, reload = true also makes the show wait on a load even when
                // the config says not to.
                adHolder.isLoaded = remoteConfigRepository.getInterstitialConfig().isWaitLoadToShow || reload
                adHolder.adPlace = adPlace
                showInterstitialFromCallbackInternal(activity, adHolder as InterstitialAdHolder)
            }

            // A place of another type (app open, banner) has nothing to show here; the caller goes on.
            else -> notifyAdFullScreenCompleted(placeName)
        }
    }

    /**
     * Checks run in order and the first true one wins, so the remote place lookup runs only when
     * the purchase, country and cooldown checks all pass.
     */
    override fun shouldSkipAd(placeName: AdPlaceName): Boolean {
        return when {
            appPref.isUserPaidToRemoveAds -> true
            appPref.isUserPaidToSubscribed -> true
            isDeviceInTestList() -> true
            isCooldownActive() -> true
            remoteConfigRepository.getAdPlace(placeName).isInvalid -> true
            else -> false
        }
    }


    /**
     * True if any cached holder, banner, native or full-screen, reports isLoading.
     */
    fun hasPendingLoads(): Boolean {
        return bannerAdHoldersByName.values.any { it.isLoading } ||
                adHoldersById.values.any { it.isLoading }
    }

    override fun requestAd(
        activity: Activity,
        placeName: AdPlaceName,
        fromCallback: Boolean,
        force: Boolean
    ) {
        val adPlace = remoteConfigRepository.getAdPlace(placeName)
        // RequestShowing is emitted before any check, so it appears even for a request that then
        // fails the network or skip checks.
        notifyAdFullScreenRequestShowing(adPlace)

        // Only requests from a callback (fromCallback true) overwrite the holder's adPlace; a
        // plain preload keeps the place it was created with.
        val adHolder = getOrCreateHolder(adPlace, fromCallback)
        // A forced request clears isLoaded, so no waiting show is served by this load.
        if (force) {
            adHolder.isLoaded = false
        }

        // A load request never emits a "go on" event: a show request that waits on this load
        // (isLoaded) has already passed the network and skip checks in showFullScreenAd and
        // showAdOrFallback, and an in-flight load answers it.
        if (!NetworkUtils.isConnected(context) || shouldSkipAd(placeName)) {
            notifyAdFullScreenNotValidOrLoadFailed(placeName)
            return
        }
        when {
            // Each load*IfNeed call returns early when an ad is already stored or a load is in
            // flight (isShown); banner and native places match no branch and nothing is loaded.
            adPlace.isRewarded -> loadRewardedIfNeed(activity, adHolder as RewardedAdHolder)
            adPlace.isRewardedInterstitial -> loadRewardedInterstitialIfNeed(
                activity,
                adHolder as RewardedInterstitialAdHolder
            )

            adPlace.isInterstitial -> loadInterstitialIfNeed(
                activity,
                adHolder as InterstitialAdHolder
            )
        }
    }

    override fun requestConsentInfoUpdate(activity: Activity, isReload: Boolean) {
        // The config is read before the guard, so it is fetched even when a request is already
        // running and this call returns.
        val consentConfig = remoteConfigRepository.getRequestConsentConfig()

        if (consentRequested) return
        consentRequested = true
        // RequestConsentInfoUpdate is emitted only when a new request really starts.
        scope.launch { consentInfoEvents.emit(AdEvent.RequestConsentInfoUpdate) }

        // For testing purposes, you can force a DebugGeography of EEA or NOT_EEA.
        val consentDebugSettingsBuilder = ConsentDebugSettings.Builder(context)
        // UMP applies debug geography only to devices registered as test devices, which come from
        // the remote list below.
        if (consentConfig.isDebugGeography) {
            consentDebugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        } else {
            consentDebugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
        }
        for (testDeviceID in consentConfig.testDeviceIds) {
            consentDebugSettingsBuilder.addTestDeviceHashedId(testDeviceID)
        }

        consentDebugSettingsBuilder.addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")

        // Users are not tagged as under the age of consent, and the debug settings built above go
        // with every request.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(consentDebugSettingsBuilder.build())
            .build()

        // On success, a form is shown only when the remote config requires consent and UMP reports
        // a form available; every other outcome, the failure callback included, goes straight to
        // onEuConsentComplete, so the SDK is initialized even if the consent update fails.
        getConsentInformation().requestConsentInfoUpdate(activity, params,
            {
                if (!consentConfig.isRequired) {
                    onEuConsentComplete()
                } else if (getConsentInformation().isConsentFormAvailable) {
                    displayConsentForm(activity, isReload)
                } else {
                    onEuConsentComplete()
                }
            },
            {
                onEuConsentComplete()
            })
    }

    /**
     * Clears the request guard and starts SDK initialization; it may run more than once, after
     * each completed consent flow.
     */
    private fun onEuConsentComplete() {
        consentRequested = false

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(context) { initializationStatus ->
            val statusMap = initializationStatus.adapterStatusMap
            // The adapter status loop only logs each mediation adapter's description and
            // initialization state.
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                val description = status?.description
                val latency = status?.initializationState
                Log.d("AdmobManager", "Adapter name: $adapterClass, Description: $description, Latency: $latency")
            }

            // Once the SDK is ready, the cooldown state is re-read from preferences, so a block
            // that began in an earlier session is reflected in the flow. Then the consent flow
            // reports that ads may be requested.
            scope.launch {
                refreshCooldown()
                emitEuConsentComplete()
            }
        }

        // These AppLovin privacy flags are set on every completion, right after initialization
        // starts, whatever status the UMP form recorded.
        AppLovinPrivacySettings.setHasUserConsent(true)
        AppLovinPrivacySettings.setDoNotSell(true)
    }

    /**
     * Reports an ad's paid value to Adjust with the ad source name as the revenue network.
     */
    fun trackAdRevenue(
        adValue: AdValue,
        info: AdapterResponseInfo,
    ) {
        val adRevenue = AdjustAdRevenue("admob_sdk")
        // AdMob reports value in micros, so dividing by 1e6 gives currency units: 1_500_000 micros
        // becomes 1.5 in the given currency code.
        adRevenue.setRevenue(adValue.valueMicros / 1e6, adValue.currencyCode)
        adRevenue.setAdRevenueNetwork(info.adSourceName)
        Adjust.trackAdRevenue(adRevenue)
    }

    private fun getConsentInformation(): ConsentInformation {
        return consentInformation.value
    }

    /**
     * Loads the UMP form with the application context. With isReload (the privacy-options path) it
     * shows the form when consent is REQUIRED or OBTAINED and ends with emitSecondConsentEvent or
     * emitThirdConsentEvent, without calling onEuConsentComplete. Otherwise it shows the form only
     * when consent is REQUIRED.
     */
    fun displayConsentForm(activity: Activity, isReload: Boolean) {
        UserMessagingPlatform.loadConsentForm(context, { consentForm ->
            consentRequested = false

            if (isReload) {
                if (getConsentInformation().consentStatus == ConsentInformation.ConsentStatus.REQUIRED
                    || getConsentInformation().consentStatus == ConsentInformation.ConsentStatus.OBTAINED
                ) {
                    scope.launch {
                        consentRequested = false
                    }
                    // After the user closes the form, the cooldown is re-read before the consent
                    // event goes out.
                    consentForm.show(activity) {
                        scope.launch {
                            refreshCooldown()
                            emitSecondConsentEvent()
                        }
                    }
                } else {
                    // Nothing to change: the privacy-options flow ends here.
                    scope.launch { emitThirdConsentEvent() }
                }
                // Ends the reload path here so the first-run branch below does not also run.
                return@loadConsentForm
            }

            if (getConsentInformation().consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                scope.launch {
                    consentRequested = false
                }
                // The first consent event is emitted when the form is closed, and
                // onEuConsentComplete then initializes the SDK after the user's choice is stored.
                consentForm.show(activity) {
                    scope.launch { emitFirstConsentEvent() }
                    onEuConsentComplete()
                }
            } else {
                onEuConsentComplete()
            }

        }, {
            // If the form fails to load, ad setup still goes on through onEuConsentComplete.
            onEuConsentComplete()
        })
    }

    // Banner and native holders are cached by place name and recreated when the ad type changes
    internal fun getCreatedHolder(adPlace: AdPlace): AdHolder {
        var holder = bannerAdHoldersByName[adPlace.placeName]
        if (holder == null || holder.adPlace.adType != adPlace.adType) {
            holder = when (adPlace.adType) {
                is AdType.BannerAdType -> BannerAdHolder(adPlace)
                is AdType.NativeAdType -> NativeAdHolder(adPlace)
                is AdType.AppOpenAdType -> AppOpenAdHolder(adPlace)
                else -> RewardedAdHolder(adPlace)
            }
            bannerAdHoldersByName[adPlace.placeName] = holder
        }
        // The cached holder always receives the latest AdPlace, so a reused holder follows the
        // current remote config.
        holder.adPlace = adPlace
        return holder
    }

    /**
     * Unlike getCreatedHolder, a holder found by ad id is never replaced when the place's type
     * changes. With updateConfig the caller's place, and so its placeName, becomes the holder's
     * adPlace; for example, two places sharing one ad id send events under whichever place last
     * updated the holder.
     */
    private fun getOrCreateHolder(
        adPlace: AdPlace,
        updateConfig: Boolean
    ): AdHolder {
        var holder = adHoldersById[adPlace.adId]
        if (holder == null) {
            holder = when (adPlace.adType) {
                is AdType.InterstitialAdType -> InterstitialAdHolder(adPlace)
                is AdType.RewardedInterstitialAdType -> RewardedInterstitialAdHolder(adPlace)
                is AdType.RewardedAdType -> RewardedAdHolder(adPlace)
                else -> RewardedAdHolder(adPlace)
            }
            adHoldersById[adPlace.adId] = holder
        }
        if (updateConfig) {
            holder.adPlace = adPlace
        }
        return holder
    }

    private fun showAdOrFallback(activity: Activity, adHolder: AdHolder) {
        val adPlaceName = adHolder.adPlace.placeName
        // isShown is set before a load starts and cleared by the load callbacks, so here it means
        // a load is still in flight. isLoaded, seeded from the isWaitLoadToShow config, decides
        // whether to wait behind an overlay or to finish right away.
        if (adHolder.isShown) {
            if (adHolder.isLoaded) {
                activity.showLoadingOverlay()
            } else {
                notifyAdFullScreenCompleted(adPlaceName)
            }
            return
        }

        // No load in flight and no stored ad: a waiting show starts a new load through requestAd
        // and sends no Completed here, while a non-waiting show ends at once.
        if (adHolder.isLoaded) {
            // When offline, the show completes and the holder is reset so its wait flag does not
            // carry over to a later request.
            if (!NetworkUtils.isConnected(context)) {
                notifyAdFullScreenCompleted(adPlaceName)
                adHolder.reset()
                return
            }
            requestAd(activity, adPlaceName, fromCallback = true, force = false)
        } else {
            notifyAdFullScreenCompleted(adPlaceName)
        }
    }

    /**
     * True only when a holder exists for the place name and holds an ad of the place's current
     * type; a holder of the other type gives false.
     */
    internal fun isBannerOrNativeLoaded(adPlace: AdPlace): Boolean {
        val adHolder = bannerAdHoldersByName[adPlace.placeName] ?: return false
        return when (adPlace.adType) {
            is AdType.BannerAdType ->
                adHolder is BannerAdHolder && adHolder.bannerAd != null

            is AdType.NativeAdType ->
                adHolder is NativeAdHolder && adHolder.nativeAd != null

            else -> false
        }
    }

    /** True when the interstitial frequency cap (interval or count per session) blocks the place now. */
    private fun isFrequencyCapped(adPlace: AdPlace): Boolean {
        // Places that set isIgnoreInterval are never capped.
        if (adPlace.isIgnoreInterval) return false
        val config = remoteConfigRepository.getInterstitialConfig()
        // The cap is asked of one shared AdFrequencyManager with only the interstitial config, so
        // every capped interstitial place counts against the same limit.
        return AdFrequencyManager.INSTANCE.isCapped(config)
    }

    /**
     * Looks up by ad unit id, so it reports true for any place that shares an ad id with a loaded
     * place of the same type.
     */
    internal fun isFullScreenLoaded(adPlace: AdPlace): Boolean {
        val adHolder = adHoldersById[adPlace.adId] ?: return false
        return when (adPlace.adType) {
            is AdType.InterstitialAdType ->
                adHolder is InterstitialAdHolder && adHolder.interstitialAd != null

            is AdType.RewardedInterstitialAdType ->
                adHolder is RewardedInterstitialAdHolder && adHolder.rewardedInterstitialAd != null

            is AdType.RewardedAdType ->
                adHolder is RewardedAdHolder && adHolder.rewardedAd != null

            else -> false
        }
    }

    /**
     * The AdMob adapter extras bundle is empty unless collapsible is true; in that case it asks
     * for a collapsible banner that expands from the top.
     */
    fun buildAdRequest(collapsible: Boolean = false): AdRequest {
        val bundle = Bundle()
        if (collapsible) bundle.putString("collapsible", "top")
        val adRequestBuilder = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        return adRequestBuilder.build()
    }

    /**
     * Steps run in order: skip check, reuse of a detached banner, Activity check, size, sizing
     * event, network check, in-flight guard, then a new AdView load.
     */
    internal fun loadBannerAdIfNeed(
        activity: Activity,
        adHolder: BannerAdHolder
    ) {
        val placeName = adHolder.adPlace.placeName
        if (shouldSkipAd(placeName)) {
            notifyBannerNativeFailedToLoad(placeName)
            adHolder.reset()
            return
        }
        val adPlace = adHolder.adPlace as BannerAdPlace

        // display existing banner
        val existingView: AdView? = adHolder.bannerAd
        // A banner that is still attached to a view is not reused; the code falls through and
        // loads a new AdView unless a load is already in flight.
        if (existingView != null && existingView.parent == null) {
            notifyBannerLoaded(existingView, adPlace)
            return
        }

        // check if activity is still valid
        if (activity.isDestroyed || activity.isFinishing) {
            adHolder.reset()
            return
        }

        // Adaptive sizes follow the screen width in dp, and the fixed sizes are 300x250
        // (MEDIUM_RECTANGLE) and 320x100 (LARGE_BANNER).
        val adSize = when (adPlace.bannerSize) {
            is BannerAdSize.Inline ->
                AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, activity.getScreenWidthDp())
            is BannerAdSize.StandardMedium -> AdSize.MEDIUM_RECTANGLE
            is BannerAdSize.StandardLarge -> AdSize.LARGE_BANNER
            else -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, activity.getScreenWidthDp())
        }

        // notify new banner loading
        notifyBannerNativeLoading(
            placeName,
            AdType.BannerAdType.INSTANCE,
            adPlace.bannerSize,
            NativeTemplateSize.DEFAULT,
            adSize.width,
            adSize.height
        )

        // When offline, the method returns without an error event and without setting isShown.
        if (!NetworkUtils.isConnected(context)) {
            return
        }

        if (adHolder.isShown) {
            return
        }
        // Set before the request starts, so a second call during the load returns at the check
        // above.
        adHolder.isShown = true

        val adView = AdView(activity)
        adView.setAdUnitId(adHolder.adPlace.adId)
        adView.setAdSize(adSize)
        adView.setAdListener(
            BannerAdLoadCallback(
                placeName,
                adHolder,
                this@AdmobManager,
                activity,
                adView,
                adPlace
            )
        )
        val request = buildAdRequest(adPlace.isCollapsible)
        adView.loadAd(request)
    }

    /**
     * Same order as the banner path, except that a stored native ad is reused whether or not it is
     * attached, and the sizing event has width and height 0.
     */
    internal fun loadNativeAdIfNeed(
        activity: Activity,
        adHolder: NativeAdHolder
    ) {
        val placeName = adHolder.adPlace.placeName
        if (shouldSkipAd(placeName)) {
            notifyBannerNativeFailedToLoad(placeName)
            adHolder.reset()
            return
        }
        val nativeAdPlace = adHolder.adPlace as NativeAdPlace

        // display existing native ad
        val existingNativeAd = adHolder.nativeAd
        if (existingNativeAd != null) {
            notifyNativeLoaded(existingNativeAd, nativeAdPlace)
            return
        }

        // check if activity is still valid
        if (activity.isDestroyed || activity.isFinishing) {
            adHolder.reset()
            return
        }

        // notify new native ad loading
        notifyBannerNativeLoading(
            placeName,
            AdType.NativeAdType.INSTANCE,
            BannerAdSize.Anchored.INSTANCE,
            nativeAdPlace.nativeTemplateSize
        )

        // check conditions
        if (!NetworkUtils.isConnected(context)) return
        if (adHolder.isShown) return
        adHolder.isShown = true

        Log.d("AdmobManager", "loadNativeAdIfNeed: ${nativeAdPlace.placeName}")
        scope.launch {
            // Only building the loader moves to IO. loadAd runs back on the main dispatcher of the
            // scope. The loader (NativeAdLoader.kt) stores the ad and retries failed loads.
            val adLoader = withContext(Dispatchers.IO) {
                buildNativeAdLoader(activity, adHolder, placeName, this@AdmobManager, nativeAdPlace)
            }
            // Runs after the withContext call returns, so the loader is built off the main thread
            // before loadAd starts.
            adLoader.loadAd(buildAdRequest())
        }
    }

    /**
     * Returns without starting a load when an ad is stored or one is in flight; unlike the
     * interstitial path, no loading overlay is shown.
     */
    internal fun loadRewardedIfNeed(
        activity: Activity,
        adHolder: RewardedAdHolder
    ) {
        if (adHolder.rewardedAd != null) {
            return
        }
        if (adHolder.isShown) return
        adHolder.isShown = true
        val callback = RewardedLoadCallback(adHolder, this@AdmobManager, activity)
        RewardedAd.load(activity, adHolder.adPlace.adId, buildAdRequest(), callback)
    }

    internal fun loadRewardedInterstitialIfNeed(
        activity: Activity,
        adHolder: RewardedInterstitialAdHolder
    ) {
        if (adHolder.rewardedInterstitialAd != null) {
            return
        }
        if (adHolder.isShown) return
        adHolder.isShown = true
        val callback = RewardedInterstitialLoadCallback(adHolder, activity, this@AdmobManager)
        RewardedInterstitialAd.load(
            activity,
            adHolder.adPlace.adId,
            buildAdRequest(),
            callback
        )
    }

    /**
     * A second request while a load is in flight shows the loading overlay only when the show is
     * set to wait (isLoaded).
     */
    internal fun loadInterstitialIfNeed(
        activity: Activity,
        adHolder: InterstitialAdHolder
    ) {
        if (adHolder.interstitialAd != null) {
            return
        }

        if (adHolder.isShown) {
            if (adHolder.isLoaded) {
                activity.showLoadingOverlay()
            }
            return
        }
        adHolder.isShown = true
        val callback = InterstitialLoadCallback(adHolder, activity, this@AdmobManager)
        InterstitialAd.load(
            activity,
            adHolder.adPlace.adId,
            buildAdRequest(),
            callback
        )
    }

    /**
     * Without a stored ad this falls to showAdOrFallback; with one, the frequency cap is checked
     * again at show time before isShowing is set and the ad is shown.
     */
    internal fun showInterstitialFromCallbackInternal(
        activity: Activity,
        adHolder: InterstitialAdHolder
    ) {
        val interstitialAd = adHolder.interstitialAd
        if (interstitialAd == null) {
            showAdOrFallback(activity, adHolder)
            return
        }
        if (isFrequencyCapped(adHolder.adPlace)) {
            notifyAdFullScreenCompleted(adHolder.adPlace.placeName)
            return
        }
        adHolder.isShowing = true
        interstitialAd.setFullScreenContentCallback(
            InterstitialFullScreenCallback(adHolder, activity, this@AdmobManager)
        )
        interstitialAd.show(activity)
    }

    internal fun loadRewardedFromCallbackInternal(
        activity: Activity,
        adHolder: RewardedAdHolder
    ) {
        val rewardedAd = adHolder.rewardedAd
        if (rewardedAd == null) {
            showAdOrFallback(activity, adHolder)
            return
        }
        // Cleared before each show so a reward earned in an earlier show does not count; the
        // reward listener sets it and the amount on the holder, which RewardedFullScreenCallback
        // also receives.
        adHolder.isEarnedReward = false
        adHolder.isShowing = true
        rewardedAd.setFullScreenContentCallback(
            RewardedFullScreenCallback(adHolder, activity, this@AdmobManager)
        )
        rewardedAd.show(activity) { rewardedItem ->
            adHolder.isEarnedReward = true
            adHolder.amount = rewardedItem.amount
        }
    }

    internal fun loadRewardedInterstitialFromCallbackInternal(
        activity: Activity,
        adHolder: RewardedInterstitialAdHolder
    ) {
        val rewardedInterstitialAd = adHolder.rewardedInterstitialAd
        if (rewardedInterstitialAd == null) {
            showAdOrFallback(activity, adHolder)
            return
        }
        // Same reward handling as the rewarded path, done on the rewarded-interstitial holder.
        adHolder.isEarnedReward = false
        adHolder.isShowing = true
        rewardedInterstitialAd.setFullScreenContentCallback(
            RewardedInterstitialFullScreenCallback(adHolder, activity, this@AdmobManager)
        )
        rewardedInterstitialAd.show(activity) { rewardedItem ->
            adHolder.isEarnedReward = true
            adHolder.amount = rewardedItem.amount
        }
    }

    /**
     * Width and height default to 0 when the caller passes none, as in the native path; density
     * comes from the application context's display metrics.
     */
    private fun notifyBannerNativeLoading(
        placeName: AdPlaceName,
        adType: AdType,
        bannerSize: BannerAdSize,
        nativeTemplate: NativeTemplateSize,
        width: Int = 0,
        height: Int = 0
    ) {
        scope.launch {
            bannerNativeEvents.emit(
                AdState.AdUiResourceSized(
                    placeName = placeName,
                    adType = adType,
                    adSize = bannerSize,
                    nativeSize = nativeTemplate,
                    width = width,
                    height = height,
                    density = context.resources.displayMetrics.density
                )
            )
        }
    }

    internal fun notifyBannerNativeFailedToLoad(placeName: AdPlaceName) {
        scope.launch { bannerNativeEvents.emit(AdState.AdUiResourceError(placeName)) }
    }

    internal fun notifyBannerLoaded(adView: AdView, adPlace: BannerAdPlace) {
        scope.launch {
            bannerNativeEvents.emit(
                AdState.AdUiResourceBanner(adView, adPlace.placeName, adPlace)
            )
        }
    }

    internal fun notifyNativeLoaded(nativeAd: NativeAd, adPlace: NativeAdPlace) {
        scope.launch {
            bannerNativeEvents.emit(
                AdState.AdUiResourceNative(nativeAd, adPlace.placeName, adPlace)
            )
        }
    }

    /**
     * Every event goes to adPlaceEventFlow; a "go on" event (Completed, Dismissed) also goes to
     * the screens' fullScreenFlow. Each show request ends in exactly one of them.
     */
    private fun notifyAdPlaceEvent(event: AdPlaceEvent, goOn: Boolean) {
        // Both emits run in one coroutine, so a collector of both flows gets an event on
        // adPlaceEventFlow before it gets it on fullScreenFlow.
        scope.launch {
            adPlaceEvents.emit(event)
            if (goOn) fullScreenEvents.emit(event)
        }
    }

    private fun notifyAdFullScreenRequestShowing(adPlace : AdPlace) {
        notifyAdPlaceEvent(AdPlaceEvent.RequestShowing(adPlace), goOn = false)
    }

    internal fun notifyAdFullScreenCompleted(placeName: AdPlaceName) {
        notifyAdPlaceEvent(AdPlaceEvent.Completed(placeName), goOn = true)
    }

    internal fun notifyAdFullScreenSucceedToShow(adPlace: AdPlaceName) {
        notifyAdPlaceEvent(AdPlaceEvent.SucceedToShow(adPlace), goOn = false)
    }

    internal fun notifyAdFullScreenLoaded(placeName: AdPlaceName) {
        notifyAdPlaceEvent(AdPlaceEvent.Loaded(placeName), goOn = false)
    }

    internal fun notifyAdFullScreenNotValidOrLoadFailed(placeName: AdPlaceName) {
        notifyAdPlaceEvent(AdPlaceEvent.NotValidOrLoadFailed(placeName), goOn = false)
    }

    /**
     * Dismissed carries the showSuccess flag and code given by the caller, and it is a "go on"
     * event.
     */
    internal fun notifyAdFullScreenDismissed(placeName: AdPlaceName, showSuccess: Boolean, code: Int) {
        notifyAdPlaceEvent(AdPlaceEvent.Dismissed(placeName, showSuccess, code), goOn = true)
    }
}
