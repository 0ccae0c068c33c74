package melbenex.app.recoveryfilez.features.splash

import ads.AdEvent
import ads.AdsManager
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.SplashBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivity
import melbenex.app.recoveryfilez.features.main.main.uninstall.UninstallActivity
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.admob.AppOpenAdManager
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import purchase.InAppPurchaseManager
import services.RemoteConfigRepository
import shortcuts.ShortcutUpdater
import javax.inject.Inject

/**
 * The launcher screen: fetches remote config, asks for consent (which initialises ads), connects
 * billing, updates the launcher shortcuts and tries the app-open ad within the splash config's
 * times, then routes on (first run: language screen; uninstall shortcut: uninstall screen; else
 * home), passing the shortcut's target screen on.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        App.splashVisible = true
        appPreferences.systemLanguageCode = Resources.getSystem().configuration.locales[0].language
        inAppPurchaseManager.startConnection()
        remoteConfigRepository.fetchRemoteConfig { start() }
    }

    private fun start() {
        val appConfig = remoteConfigRepository.getAppConfig()
        ShortcutUpdater.INSTANCE.updateShortcuts(this, appConfig.isEnableAppShortCut, appConfig.isEnableAppShortcutUninstall)
        val splashConfig = remoteConfigRepository.getSplashScreenConfig()
        val place = if (viewModel.isInitialized) AdPlaceName.APP_OPEN_FIRST_OPEN else AdPlaceName.APP_OPEN
        lifecycleScope.launch {
            withTimeoutOrNull(splashConfig.maxTimeToWaitAppOpenAd * 1000) {
                val consent = async(start = CoroutineStart.UNDISPATCHED) {
                    adsManager.consentInfoFlow.first { it is AdEvent.ConsentInfoEvent.EuConsentComplete }
                }
                adsManager.requestConsentInfoUpdate(this@SplashActivity, false)
                consent.await()
                val goOn = async(start = CoroutineStart.UNDISPATCHED) {
                    adsManager.fullScreenFlow.first { it.placeName == place }
                }
                appOpenAdManager.showAdIfAvailable(this@SplashActivity, place)
                goOn.await()
            }
            route()
        }
    }

    private fun route() {
        App.splashVisible = false
        viewModel.markNavigated()
        val target = intent.getStringExtra(KEY_SHORTCUT_TARGET_SCREEN)
        val next = when {
            target == ScreenType.Uninstall.screenName -> Intent(this, UninstallActivity::class.java)
            viewModel.isInitialized -> Intent(this, ChangeLanguageActivity::class.java).putExtra(KEY_IS_OPEN_FROM_SPLASH, true)
            else -> Intent(this, MainActivity::class.java)
        }
        startActivity(next.putExtra(KEY_SHORTCUT_TARGET_SCREEN, target))
        finish()
    }

    private companion object {
        const val KEY_SHORTCUT_TARGET_SCREEN = "KEY_SHORTCUT_TARGET_SCREEN"
        const val KEY_IS_OPEN_FROM_SPLASH = "KEY_IS_OPEN_FROM_SPLASH"
    }
}
