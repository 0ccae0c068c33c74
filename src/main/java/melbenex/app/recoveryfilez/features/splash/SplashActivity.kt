package melbenex.app.recoveryfilez.features.splash

import ads.AdEvent
import ads.AdStatus
import ads.AdsManager
import ads.SplashStatus
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.SplashBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.features.introduction.IntroductionActivity
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivity
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallActivity
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.admob.AppOpenAdManager
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.getSimCountry
import purchase.InAppPurchaseManager
import services.RemoteConfigRepository
import shortcuts.ShortcutUpdater
import javax.inject.Inject

/**
 * The launcher screen: fetches remote config, asks for consent until it is settled (which
 * initialises ads), connects billing, updates the launcher shortcuts and tries the app-open ad
 * within the splash config's times, then routes on (first run: language screen, or where its Done
 * leads when remote config turns that screen off; uninstall shortcut: uninstall screen; else home),
 * passing the shortcut's target screen on. Its ready state, consent, ad events and progress go
 * through the collectors (collectState, collectEvents, collectResults, collectProgress).
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appOpenAdManager: AppOpenAdManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var inAppPurchaseManager: InAppPurchaseManager

    private val binding by lazy { SplashBinding.inflate(layoutInflater) }
    internal val viewModel: SplashViewModel2 by viewModels()

    val preferences: AppPreferences get() = appPreferences
    val progressTxt: TextView by lazy { findViewById(R.id.tv_progress) }
    val progressBar get() = binding.linearProgressBar

    /** The progress text doubles as the cancel control: after an ad failure it reads "again" and goes back to consent. */
    val cancel get() = progressTxt
    val router = SplashRouter(this)

    /** The splash's ad place: the ad collectors act on the events that carry it. */
    val eventAdId by lazy { if (viewModel.isInitialized) AdPlaceName.APP_OPEN_FIRST_OPEN else AdPlaceName.APP_OPEN }
    val resultAdId get() = eventAdId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.splashVisible = true
        appPreferences.systemLanguageCode = Resources.getSystem().configuration.locales[0].language
        val state = Lifecycle.State.CREATED
        lifecycleScope.launch { collectState(this@SplashActivity, state, viewModel.splashStatus, this@SplashActivity) }
        lifecycleScope.launch { collectEvents(this@SplashActivity, state, viewModel.adStatus, this@SplashActivity) }
        lifecycleScope.launch { collectResults(this@SplashActivity, state, viewModel.adResults, this@SplashActivity) }
        lifecycleScope.launch { collectProgress(this@SplashActivity, state, viewModel.progress, this@SplashActivity) }
        // The ad engine's progress events and its "go on" results, handed to the ad collectors.
        lifecycleScope.launch {
            adsManager.adPlaceEventFlow.collect {
                when (it) {
                    is AdEvent.AdPlaceEvent.Loaded -> AdStatus.Loaded(it.placeName)
                    is AdEvent.AdPlaceEvent.SucceedToShow -> AdStatus.Started(it.placeName)
                    is AdEvent.AdPlaceEvent.NotValidOrLoadFailed -> AdStatus.Failed(it.placeName)
                    else -> null
                }?.let { status -> viewModel.adStatus.emit(status) }
            }
        }
        lifecycleScope.launch { adsManager.fullScreenFlow.collect { viewModel.adResults.emit(AdEvent.Closed(it.placeName)) } }
        viewModel.showProgress(SplashProgressData.C(getString(R.string.splash_loading)))
        viewModel.splashStatus.value = SplashStatus.InProgress
        inAppPurchaseManager.startConnection()
        remoteConfigRepository.fetchRemoteConfig { start() }
    }

    private fun start() {
        val appConfig = remoteConfigRepository.getAppConfig()
        ShortcutUpdater.INSTANCE.updateShortcuts(this, appConfig.isEnableAppShortCut, appConfig.isEnableAppShortcutUninstall)
        val splashConfig = remoteConfigRepository.getSplashScreenConfig()
        // Past this wait the splash goes on, unless its ad has loaded (then the ad's close does).
        lifecycleScope.launch {
            delay(splashConfig.maxTimeToWaitAppOpenAd * 1000)
            if (!viewModel.isAdShown) finishSplash()
        }
        viewModel.showProgress(SplashProgressData.B(50))
        viewModel.splashStatus.value = SplashStatus.Completed
    }

    /** Asks for the ads consent (the form shows only where it is required); once settled, the splash goes on to its ad. */
    fun showConsentDialog() {
        lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            adsManager.consentInfoFlow.first { it is AdEvent.ConsentInfoEvent.EuConsentComplete }
            appPreferences.consent.isAccepted = true
            if (viewModel.isLaunchReady) startMain()
        }
        adsManager.requestConsentInfoUpdate(this, false)
    }

    /** Tries the splash's ad, unless a shortcut started the app and remote config has the ad off for it. */
    fun startMain() {
        val appConfig = remoteConfigRepository.getAppConfig()
        val tryAd = when (intent.getStringExtra(KEY_SHORTCUT_TARGET_SCREEN)) {
            null -> true
            ScreenType.Uninstall.screenName -> appConfig.isEnableOpenAppAdsFromUninstallShortcut
            else -> appConfig.isEnableOpenAppAdsFromShortcut
        }
        viewModel.showProgress(SplashProgressData.B(75))
        if (tryAd) appOpenAdManager.showAdIfAvailable(this, eventAdId) else finishSplash()
    }

    /** The ad loaded: the app-open ad manager shows it over the splash, whose progress is full. */
    fun showInterstitial() = viewModel.showProgress(SplashProgressData.B(100))

    /** The ad is on screen: the splash's spinner stops under it. */
    fun showBanner() {
        binding.loadingBar.isVisible = false
    }

    /** The ad's close, not the splash's wait, now decides when the splash goes on. */
    fun proceedAfterAd() {
        viewModel.isAdShown = true
    }

    /** The ad failed: the progress text offers to try again from the consent step, until the ad's "go on" comes. */
    fun showError() = viewModel.showProgress(SplashProgressData.A)

    /** Goes on to the next screen, once. */
    fun finishSplash() {
        if (viewModel.isNavigated) return
        App.splashVisible = false
        viewModel.markNavigated()
        val target = intent.getStringExtra(KEY_SHORTCUT_TARGET_SCREEN)
        val next = when {
            target == ScreenType.Uninstall.screenName -> Intent(this, UninstallActivity::class.java)
            !viewModel.isInitialized -> Intent(this, MainActivity::class.java)
            remoteConfigRepository.getAppConfig().isEnableLanguageScreen ->
                Intent(this, ChangeLanguageActivity::class.java).putExtra(KEY_IS_OPEN_FROM_SPLASH, true)
            else -> Intent(this, afterLanguageScreen()).putExtra(KEY_IS_OPEN_FROM_SPLASH_INTRO, true)
        }
        startActivity(next.putExtra(KEY_SHORTCUT_TARGET_SCREEN, target))
        finish()
    }

    /** Where the language screen's Done leads on the first run: introduction, premium or home. */
    private fun afterLanguageScreen(): Class<*> {
        val iap = remoteConfigRepository.getIapConfig()
        val unpaid = !appPreferences.isUserPaidToRemoveAds && !appPreferences.isUserPaidToSubscribed
        val appConfig = remoteConfigRepository.getAppConfig()
        return when {
            appConfig.isEnableIntroductionScreen && !appPreferences.isUserPaidToRemoveAds &&
                (appConfig.isAlwaysShowIntroAndLanguageScreen || !appPreferences.isSkipIntroduction) ->
                IntroductionActivity::class.java
            unpaid && iap.isShowUpgradePremium &&
                getSimCountry() !in iap.upgradePremiumDisableByCountry.split(",").map { it.trim() } &&
                !(iap.isShowUpgradePremiumFirstOpenApp && appPreferences.isShowUpgradePremiumFirstOpenApp) ->
                UpgradePremiumActivity::class.java
            else -> MainActivity::class.java
        }
    }

    private companion object {
        const val KEY_SHORTCUT_TARGET_SCREEN = "KEY_SHORTCUT_TARGET_SCREEN"
        const val KEY_IS_OPEN_FROM_SPLASH = "KEY_IS_OPEN_FROM_SPLASH"
        const val KEY_IS_OPEN_FROM_SPLASH_INTRO = "KEY_IS_OPEN_FROM_SPLASH_INTRO"
    }
}
