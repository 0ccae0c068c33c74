package melbenex.recoveryfilez.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import ads.holder.AdFrequencyManager
import ads.holder.AppOpenAdHolder
import app.ads.config.AdType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import dagger.hilt.android.qualifiers.ApplicationContext
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.TimeUtilsKt.secondsToMillis
import melbenex.recoveryfilez.domain.data.AdPlaceName
import network.NetworkUtils
import services.RemoteConfigRepository
import javax.inject.Inject

/**
 * Loads and shows the app-open ad of the app-open places (APP_OPEN, APP_REOPEN, ...). Like every
 * full-screen show request, [showAdIfAvailable] ends in exactly one "go on" event for the place on
 * AdmobManager's fullScreenFlow: Dismissed after a shown ad, else Completed. A place configured with
 * another full-screen type is shown by [admobManager]. Paid users are skipped by
 * AdmobManager.shouldSkipAd, which reads [appPreferences]' paid flags.
 */
class AppOpenAdManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val admobManager: AdmobManager,
    @Suppress("unused") private val appPreferences: AppPreferences
) {
    private val holders = HashMap<AdPlaceName, AppOpenAdHolder>()
    private var lastShownMillis = 0L

    fun showAdIfAvailable(activity: Activity, placeName: AdPlaceName) {
        val adPlace = remoteConfigRepository.getAdPlace(placeName)
        if (adPlace.adType !is AdType.AppOpenAdType) {
            admobManager.showFullScreenAd(activity, placeName)
            return
        }
        val holder = holders.getOrPut(placeName) { AppOpenAdHolder(adPlace) }
        holder.adPlace = adPlace
        val interval = secondsToMillis(remoteConfigRepository.getAppOpenAdConfig().timeInterval)
        val ad = holder.appOpenAd
        // isShown: a load for the place is in flight, and that load answers its own request.
        if (holder.isShowing || holder.isShown || admobManager.shouldSkipAd(placeName) ||
            System.currentTimeMillis() - lastShownMillis < interval ||
            (!holder.isAvailable && !NetworkUtils.isConnected(context))
        ) {
            admobManager.notifyAdFullScreenCompleted(placeName)
        } else if (holder.isAvailable && ad != null) {
            show(activity, holder, ad)
        } else {
            load(activity, holder)
        }
    }

    private fun load(activity: Activity, holder: AppOpenAdHolder) {
        val placeName = holder.adPlace.placeName
        holder.isShown = true
        AppOpenAd.load(context, holder.adPlace.adId, admobManager.buildAdRequest(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    holder.isShown = false
                    holder.appOpenAd = ad
                    holder.setLoadTime(System.currentTimeMillis())
                    admobManager.notifyAdFullScreenLoaded(placeName)
                    show(activity, holder, ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.i("AdmobManager", "AppOpen load failed $placeName ${error.message}")
                    holder.reset()
                    admobManager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
                    admobManager.notifyAdFullScreenCompleted(placeName)
                }
            })
    }

    private fun show(activity: Activity, holder: AppOpenAdHolder, ad: AppOpenAd) {
        val placeName = holder.adPlace.placeName
        // A loaded ad is kept for a later request when the screen has gone meanwhile.
        if (activity.isFinishing || activity.isDestroyed) {
            admobManager.notifyAdFullScreenCompleted(placeName)
            return
        }
        holder.isShowing = true
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdClicked() = admobManager.recordAdClick()

            override fun onAdShowedFullScreenContent() = admobManager.notifyAdFullScreenSucceedToShow(placeName)

            override fun onAdDismissedFullScreenContent() {
                holder.isShowing = false
                holder.reset()
                lastShownMillis = System.currentTimeMillis()
                // Interstitials keep their own interval after an app-open ad.
                AdFrequencyManager.INSTANCE.recordEvent()
                admobManager.notifyAdFullScreenDismissed(placeName, true, 0)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                holder.isShowing = false
                holder.reset()
                admobManager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
                admobManager.notifyAdFullScreenCompleted(placeName)
            }
        })
        ad.show(activity)
    }
}
