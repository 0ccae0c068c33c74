/*
 * Reacts to the outcome of an interstitial load request for one placement by updating the shared
 * InterstitialAdHolder and reporting through AdmobManager. On success the ad is stored and its
 * paid events are forwarded for revenue tracking. If the holder's isLoaded flag is already set,
 * the overlay is also hidden and the ad is shown at once. On failure the callback either ends the
 * request with notifications and a holder reset, or launches a delayed retry on the manager's
 * scope when the remote retry settings allow it and the retry count is below the maximum.
 */
package melbenex.recoveryfilez.admob

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import melbenex.recoveryfilez.hideLoadingOverlay
import ads.holder.InterstitialAdHolder
import ads.holder.retryInterstitialLoad
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.launch
import network.NetworkUtils

class InterstitialLoadCallback(
    private val adHolder: InterstitialAdHolder,
    private val activity: Activity,
    private val manager: AdmobManager
) : InterstitialAdLoadCallback() {
    private fun handleInterstitialPaidEvent(
        ad: InterstitialAd,
        manager: AdmobManager,
        adValue: AdValue
    ) {
        // Revenue is reported only when the response names the adapter that filled the ad;
        // otherwise the paid event is dropped.
        ad.responseInfo.loadedAdapterResponseInfo?.let { info ->
            manager.trackAdRevenue(adValue, info)
        }
    }
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        val placeName = adHolder.adPlace.placeName
        val detail = error.message
        Log.i("AdmobManager", "Interstitial load failed $placeName $detail")
        adHolder.isShown = false
        // A set isLoaded flag ends the pending flow with no retry: the overlay is dropped, both
        // failed and completed are reported, and the holder is reset.
        if (adHolder.isLoaded) {
            activity.hideLoadingOverlay()
            manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
            manager.notifyAdFullScreenCompleted(placeName)
            adHolder.reset()
            return
        }
        // Without a network no retry is scheduled; the failure is reported and the holder is
        // cleared.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
            adHolder.reset()
            return
        }
        val currentRetryConfig = manager.remoteConfigRepository.getInterstitialConfig()
        val enableRetry = currentRetryConfig.isEnableRetry
        val maxRetry = currentRetryConfig.maxRetryCount
        val retryIntervals = currentRetryConfig.retryIntervalSecondList
        if (enableRetry && adHolder.isEnabled && retryIntervals.isNotEmpty()) {
            // The range is half-open: with maxRetry 3, counts 0, 1 and 2 start a retry and count 3
            // gives up, while a maxRetry of 0 or below never retries.
            if (adHolder.retryCount in 0..<maxRetry) {
                Log.i("AdmobManager", "Interstitial retry begin ${adHolder.retryCount} $placeName")
                manager.scope.launch {
                    manager.retryInterstitialLoad(
                        activity, adHolder, retryIntervals, placeName
                    )
                }
            } else {
                Log.i("AdmobManager", "Interstitial retry exceeded count$placeName")
                manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
                adHolder.reset()
            }
        } else {
            Log.i("AdmobManager", "Interstitial not retry $placeName")
            manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
            adHolder.reset()
        }
    }
    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        ad.setOnPaidEventListener { adValue ->
            handleInterstitialPaidEvent(ad, manager, adValue)
        }
        val placeName = adHolder.adPlace.placeName
        Log.i("AdmobManager", "Interstitial loaded $placeName")
        adHolder.apply {
            isShown = false
            interstitialAd = ad
        }
        manager.notifyAdFullScreenLoaded(placeName)
        // The flag is cleared before showing, so a later load callback for this holder takes the
        // plain store path.
        if (adHolder.isLoaded) {
            activity.hideLoadingOverlay()
            adHolder.isLoaded = false
            manager.showInterstitialFromCallbackInternal(activity, adHolder)
        }
    }
}
