package melbenex.app.recoveryfilez

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.ads.config.MonetConfig
import com.google.firebase.FirebaseApp
import melbenex.app.recoveryfilez.features.splash.SplashActivity
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.admob.AppOpenAdManager
import melbenex.recoveryfilez.domain.data.AdPlaceName
import services.RemoteConfigRepository
import javax.inject.Inject

/** The application: built by the injection graph in [BaseApp], which fills these fields first. */
class App : BaseApp(), Application.ActivityLifecycleCallbacks {
    @Inject
    lateinit var appOpenAdManager: AppOpenAdManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    private var startedActivities = 0

    /** The screen the app went to the background from, and the monet config that noted the time. */
    private var backgroundActivity: Activity? = null
    private var backgroundMonetConfig: MonetConfig? = null

    override fun onCreate() {
        super.onCreate()
        // Firebase's settings are the res/values/firebase.xml strings; a no-op when already started.
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities > 0) return
        backgroundActivity = activity
        backgroundMonetConfig = remoteConfigRepository.getMonetConfig().apply {
            setLastPauseTimeMillis(System.currentTimeMillis())
        }
    }

    /** A return is the screen the app went to the background from starting again; a new screen is a move within the app. */
    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && activity === backgroundActivity) onReturn(activity)
        backgroundActivity = null
    }

    private fun onReturn(activity: Activity) {
        when {
            skipNextAppOpenAd -> skipNextAppOpenAd = false
            splashVisible || isAdShowing() -> Unit
            backgroundMonetConfig?.isResumeTimeoutExpired == true ->
                activity.startActivity(Intent(activity, SplashActivity::class.java))
            else -> appOpenAdManager.showAdIfAvailable(activity, AdPlaceName.APP_REOPEN)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === backgroundActivity) backgroundActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    companion object {
        /** Set while the splash (or a screen standing for it) owns the next ads-ready event. */
        @JvmStatic
        var splashVisible = false

        @JvmStatic
        var rewardedAdShowing = false

        @JvmStatic
        var interstitialShowing = false

        /** The next return to the app shows no app-open ad (e.g. after leaving for the store). */
        @JvmStatic
        var skipNextAppOpenAd = false

        @JvmStatic
        fun isAdShowing() = rewardedAdShowing || interstitialShowing

        @JvmStatic
        fun shouldSkipRatingPrompt() = splashVisible || isAdShowing()
    }
}
