/*
 * Listens to one banner AdView's load events for one ad place and keeps its BannerAdHolder in
 * step. A successful load stores the view on the holder, hooks paid events to revenue tracking and
 * tells the manager. A failed load either schedules a delayed reload on the manager's coroutine
 * scope or resets the holder and reports the failure. The retry path reads the banner retry config
 * from remote config and counts attempts in holder.retryCount, which lives on the holder across
 * separate failures.
 */
package ads.holder

import android.app.Activity
import android.util.Log
import app.ads.config.BannerAdPlace
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.TimeUtilsKt.secondsToMillis
import melbenex.recoveryfilez.admob.AdmobManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BannerAdLoadCallback(
    private val adPlace: AdPlaceName,
    private val holder: BannerAdHolder,
    private val manager: AdmobManager,
    private val activity: Activity,
    private val adView: AdView,
    private val bannerAdPlace: BannerAdPlace
) : AdListener() {

    private fun trackAdValue(
        manager: AdmobManager,
        adValue: AdValue
    ) {
        // Revenue is tracked only when the view has response info naming the adapter.
        // Otherwise the paid event is dropped.
        adView.responseInfo?.let { responseInfo ->
            responseInfo.loadedAdapterResponseInfo?.let { rawResponseInfo ->
                manager.trackAdRevenue(adValue, rawResponseInfo)
            }
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        manager.recordAdClick()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        holder.reset()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        val adPlace = adPlace
        val errorMessage = error.message
        Log.i("AdmobManager", "Banner loaded failed $adPlace $errorMessage")
        holder.setShown(false)

        val bannerRetry = manager.remoteConfigRepository.getBannerRetryConfig()
        val retryEnabled = bannerRetry.isEnabled()
        val retryCount = bannerRetry.maxRetryCount
        val retryIntervalSecondList = bannerRetry.retryIntervalSecondList

        // Any one of these ends the attempt at once: retry is off, the holder is disabled, or
        // there are no intervals to wait on. An empty list also could not be indexed in the retry
        // below.
        if (!retryEnabled || !holder.isEnabled() || retryIntervalSecondList.isEmpty()) {
            Log.i("AdmobManager", "Banner not retry $adPlace")
            holder.reset()
            manager.notifyBannerNativeFailedToLoad(adPlace)
            return
        }

        // The count is checked before it is raised, so attempts run while it is 0 to maxRetryCount
        // minus one. A maxRetryCount of 0 or less always takes the give-up branch.
        if (holder.retryCount in 0 until retryCount) {
            Log.i("AdmobManager", "Banner retry begin ${holder.retryCount} $adPlace")

            manager.scope.launch {
                // The raised count picks the wait. With intervals [5, 10, 30], attempt 1 waits 5 s
                // and attempt 2 waits 10 s. Attempt 3 and any later one wait the last value, 30 s.
                holder.retryCount++
                val second =
                    if (holder.retryCount >= retryIntervalSecondList.size) retryIntervalSecondList.last() else retryIntervalSecondList[holder.retryCount - 1]

                delay(secondsToMillis(second))

                // The state is checked again after the wait, since the holder, the loaded ad or
                // the activity may have changed meanwhile. An invalid retry only logs and leaves
                // the holder as it is.
                if (!holder.isEnabled() || manager.isBannerOrNativeLoaded(holder.adPlace) || holder.isShown() || activity.isFinishing) {
                    Log.i("AdmobManager", "Banner retry not valid ${holder.retryCount} $adPlace")
                } else {
                    Log.i("AdmobManager", "Banner retry load ${holder.retryCount} $adPlace")
                    manager.loadBannerAdIfNeed(activity, holder)
                }
            }
        } else {
            Log.i("AdmobManager", "Banner retry exceeded count$adPlace")
            holder.reset()
            manager.notifyBannerNativeFailedToLoad(adPlace)
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("AdmobManager", "Banner loaded $adPlace")
        holder.setShown(false)
        holder.bannerAd = adView
        adView.setOnPaidEventListener { adValue ->
            trackAdValue(manager, adValue)
        }
        manager.notifyBannerLoaded(adView, bannerAdPlace)
    }
}
