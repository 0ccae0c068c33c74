/*
 * Handles the result of one rewarded interstitial load for a single holder and reports it through
 * the AdmobManager. On success the ad is stored in the holder and the manager is notified. On
 * failure the holder is reset after the manager is notified, or a retry coroutine is launched on
 * the manager's scope when the network, the remote config and the holder's retry count all allow
 * it. The holder's isLoaded flag decides which failure path runs.
 */
package melbenex.recoveryfilez.admob

import ads.holder.RewardedInterstitialAdHolder
import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import melbenex.recoveryfilez.hideLoadingOverlay
import kotlinx.coroutines.launch
import network.NetworkUtils

/**
 * Load callback for a rewarded interstitial ad.
 *
 * On load success: stores the ad in the holder, reports it as loaded and shows it at once
 * if [RewardedInterstitialAdHolder.isLoaded] is set.
 *
 * On load fail: with that flag set, hides the loading overlay and reports the failure.
 * Otherwise the load is retried while the network is available and the remote config
 * allows retries; else the failure is reported.
 */
internal class RewardedInterstitialLoadCallback(
    private val holder: RewardedInterstitialAdHolder,
    private val activity: Activity,
    private val manager: AdmobManager
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        super.onAdLoaded(ad)
        // The paid listener is attached before the ad is stored, so revenue from any later show of
        // this ad is reported.
        ad.setOnPaidEventListener { adValue ->
            reportAdValue(ad, manager, adValue)
        }
        val adPlaceName = holder.adPlace.placeName
        Log.i("AdmobManager", "RewardedInterstitial loaded $adPlaceName")
        holder.isShown = false
        holder.rewardedInterstitialAd = ad
        manager.notifyAdFullScreenLoaded(adPlaceName)
        if (holder.isLoaded) {
            // The flag is cleared before the manager call, so a later load callback on this holder
            // does not take this path again.
            holder.isLoaded = false
            manager.loadRewardedInterstitialFromCallbackInternal(activity, holder)
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        val adPlaceName = holder.adPlace.placeName
        val message = adError.message
        Log.i("AdmobManager", "RewardedInterstitial load failed $adPlaceName $message")

        // isShown is cleared on every failure path, including the retry path.
        holder.isShown = false
        // The isLoaded path never retries: the overlay is hidden and both the failure and the
        // completion events are sent.
        if (holder.isLoaded) {
            activity.hideLoadingOverlay()
            manager.notifyAdFullScreenNotValidOrLoadFailed(adPlaceName)
            manager.notifyAdFullScreenCompleted(adPlaceName)
            holder.reset()
        } else {
            // Without a network, retrying is skipped even when the remote config enables it.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                manager.notifyAdFullScreenNotValidOrLoadFailed(adPlaceName)
                holder.reset()
                return
            }

            val remoteConfig = manager.remoteConfigRepository.getRewardedInterstitialConfig()
            val isRetry = remoteConfig.isEnabled
            val isRetryList = remoteConfig.retryIntervalSecondList
            val retryCount = remoteConfig.maxRetryCount

            // Retrying needs all three: the config enables it, the holder is enabled and the
            // interval list is not empty.
            if (!isRetry || !holder.isEnabled || isRetryList.isEmpty()) {
                Log.i("AdmobManager", "RewardedInterstitial not retry $adPlaceName")
                manager.notifyAdFullScreenNotValidOrLoadFailed(adPlaceName)
                holder.reset()
                return
            }
            // Example: with maxRetryCount 3, a holder retryCount of 3 stops here and a count of 2
            // goes on to retry. Any negative count also stops here.
            if (holder.retryCount < 0 || holder.retryCount >= retryCount) {
                Log.i("AdmobManager", "RewardedInterstitial retry exceeded count$adPlaceName")
                manager.notifyAdFullScreenNotValidOrLoadFailed(adPlaceName)
                holder.reset()
                return
            }
            Log.i("AdmobManager", "RewardedInterstitial retry begin ${holder.retryCount} $adPlaceName")

            // The retry runs in the manager's scope, so onAdFailedToLoad returns at once and the
            // holder is not reset.
            manager.scope.launch {
                retryRewardedInterstitialLoad(
                    adHolder = holder,
                    retryIntervalSec = isRetryList,
                    manager = manager,
                    activity = activity,
                    placeName = adPlaceName
                )
            }
        }
    }

    private fun reportAdValue(
        ad: RewardedInterstitialAd,
        manager: AdmobManager,
        adValue: AdValue
    ) {
        // Revenue is tracked only when the response names a loaded adapter. Otherwise the paid
        // event is dropped.
        ad.responseInfo.loadedAdapterResponseInfo?.let { adResponse ->
            manager.trackAdRevenue(adValue, adResponse)
        }
    }
}
