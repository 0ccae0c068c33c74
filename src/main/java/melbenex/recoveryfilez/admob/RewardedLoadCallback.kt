/*
 * Handles the result of a rewarded ad load for one placement, keeping the RewardedAdHolder and the
 * manager's notifications in step. A loaded ad is stored with revenue tracking attached, reported
 * as loaded, and handed straight to the manager when the holder's isLoaded flag is set. A failed
 * load ends the flow at once when isLoaded is set or the network is down. Otherwise the remote
 * rewarded settings decide between two outcomes: a coroutine on the manager's scope waits one
 * interval and reloads, or the failure is reported and the holder reset.
 */
package melbenex.recoveryfilez.admob

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import melbenex.recoveryfilez.hideLoadingOverlay
import melbenex.recoveryfilez.TimeUtilsKt.secondsToMillis
import ads.holder.RewardedAdHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.NetworkUtils
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    private val adHolder: RewardedAdHolder,
    private val manager: AdmobManager,
    private val activity: Activity
) : RewardedAdLoadCallback() {
    private fun handleRewardedPaidEvent(
        ad: RewardedAd,
        manager: AdmobManager,
        adValue: AdValue
    ) {
        ad.responseInfo.loadedAdapterResponseInfo?.let { info ->
            manager.trackAdRevenue(adValue, info)
        }
    }
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        val placeName = adHolder.adPlace.placeName
        val detail = error.message
        Log.i("AdmobManager", "Rewarded load failed $placeName $detail")
        // isShown is cleared on every failure so that the check after the retry delay does not
        // treat this placement as showing.
        adHolder.isShown = false
        // A set isLoaded flag takes priority over retries: the overlay goes away, both failed and
        // completed are reported, and the holder is reset.
        if (adHolder.isLoaded) {
            activity.hideLoadingOverlay()
            manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
            manager.notifyAdFullScreenCompleted(placeName)
            adHolder.reset()
            return
        }
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
            adHolder.reset()
            return
        }
        val currentRetryConfig = manager.remoteConfigRepository.getRewardedConfig()
        val enabled = currentRetryConfig.isEnabled
        val maxRetry = currentRetryConfig.maxRetryCount
        val retryIntervals = currentRetryConfig.retryIntervalSecondList
        if (enabled && adHolder.isEnabled && retryIntervals.isNotEmpty()) {
            // With maxRetry 2, retryCount 0 and 1 schedule a retry and 2 falls to the else branch;
            // the count itself only grows inside the launched coroutine.
            if (adHolder.retryCount in 0..<maxRetry) {
                Log.i("AdmobManager", "Rewarded retry begin ${adHolder.retryCount} $placeName")
                manager.scope.launch {
                    adHolder.retryCount++
                    // Intervals are in seconds; once the list runs out, the last one is reused.
                    val delaySeconds =
                        if (adHolder.retryCount >= retryIntervals.size) retryIntervals.last() else retryIntervals[adHolder.retryCount - 1]
                    delay(secondsToMillis(delaySeconds))
                    // State is read again after the delay: a disabled holder, a full-screen ad
                    // already loaded for this place, a shown ad or a finishing activity cancels
                    // the reload and reports failure instead.
                    if (!adHolder.isEnabled || manager.isFullScreenLoaded(adHolder.adPlace) || adHolder.isShown || activity.isFinishing) {
                        Log.i("AdmobManager", "Rewarded retry not valid ${adHolder.retryCount} $placeName")
                        manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
                    } else {
                        Log.i("AdmobManager", "Rewarded retry load ${adHolder.retryCount} $placeName")
                        manager.loadRewardedIfNeed(activity, adHolder)
                    }
                }
            } else {
                Log.i("AdmobManager", "Rewarded retry exceeded count$placeName")
                manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
                adHolder.reset()
            }
        } else {
            Log.i("AdmobManager", "Rewarded not retry $placeName")
            manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
            adHolder.reset()
        }
    }
    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        val placeName = adHolder.adPlace.placeName
        // The listener is set before the ad is stored or reported, so paid events from its first
        // show reach trackAdRevenue.
        ad.setOnPaidEventListener { adValue ->
            handleRewardedPaidEvent(ad, manager, adValue)
        }
        Log.i("AdmobManager", "Rewarded loaded $placeName")
        adHolder.apply {
            isShown = false
            rewardedAd = ad
        }
        manager.notifyAdFullScreenLoaded(placeName)
        if (adHolder.isLoaded) {
            activity.hideLoadingOverlay()
            // The flag is cleared first, so a later load callback for this holder only stores the
            // ad.
            adHolder.isLoaded = false
            manager.loadRewardedFromCallbackInternal(activity, adHolder)
        }
    }
}
