package melbenex.app.recoveryfilez

import com.google.firebase.FirebaseApp
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.admob.AppOpenAdManager
import services.RemoteConfigRepository
import javax.inject.Inject

/** The application: built by the injection graph in [BaseApp], which fills these fields first. */
class App : BaseApp() {
    @Inject
    lateinit var appOpenAdManager: AppOpenAdManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun onCreate() {
        super.onCreate()
        // Firebase's settings are the res/values/firebase.xml strings; a no-op when already started.
        FirebaseApp.initializeApp(this)
    }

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
