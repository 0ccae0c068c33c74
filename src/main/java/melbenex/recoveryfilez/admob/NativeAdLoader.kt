/*
 * Builds the AdMob native AdLoader for one placement and handles what it reports back. A loaded ad
 * is stored in the NativeAdHolder, marked not shown, wired for revenue tracking and passed to the
 * manager, and clicks are counted through the manager. A failed load either schedules a delayed
 * reload on the manager's scope or resets the holder and reports the failure. Whether it retries
 * depends on the remote native retry config and the holder's retry count. The retry path shares
 * the holder's retryCount, isShown and isEnabled with the rest of the manager and checks them
 * again after the delay.
 */
package melbenex.recoveryfilez.admob

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.ads.config.NativeAdPlace
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.TimeUtilsKt.secondsToMillis
import ads.holder.NativeAdHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only builds the loader; no request is sent here, and each callback acts on the captured holder,
 * manager and activity.
 */
suspend fun buildNativeAdLoader(
    activity: Activity,
    holder: NativeAdHolder,
    name: AdPlaceName,
    manager: AdmobManager,
    nativeAdPlace: NativeAdPlace
): AdLoader {
    return AdLoader.Builder(activity, holder.adPlace.adId)
        .forNativeAd { ad ->
            onNativeAdLoaded(name, holder, manager, ad, nativeAdPlace)
        }
        .withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                manager.recordAdClick()
            }
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                val detail = error.message
                Log.i("AdmobManager", "Native load failed $name $detail")
                // Only giving up is reported (AdUiResourceError), so the screen hides the slot;
                // a retry keeps it.
                holder.isShown = false
                val currentNativeRetryConfig =
                    manager.remoteConfigRepository.getNativeRetryConfig()
                val enabled = currentNativeRetryConfig.isEnabled
                val nativeRetryCount = currentNativeRetryConfig.maxRetryCount
                val retryIntervals = currentNativeRetryConfig.retryIntervalSecondList
                // Retrying needs remote retry enabled, the holder enabled and at least one
                // interval; if any of these is missing, the placement ends with a failure report.
                if (enabled && holder.isEnabled && retryIntervals.isNotEmpty()) {
                    if (holder.retryCount in 0..<nativeRetryCount) {
                        Log.i("AdmobManager", "Native retry begin ${holder.retryCount} $name")
                        manager.scope.launch {
                            // The count is bumped before the delay is picked, so the first retry
                            // uses index 0: with intervals [5, 10, 30], retries 1, 2 and 3 wait 5,
                            // 10 and 30 seconds, and every later one waits 30.
                            holder.retryCount++
                            val delaySeconds =
                                if (holder.retryCount >= retryIntervals.size) retryIntervals.last() else retryIntervals[holder.retryCount - 1]
                            delay(secondsToMillis(delaySeconds))
                            // State may have changed during the wait; if the holder was disabled,
                            // the slot filled, the ad shown or the activity is finishing, the
                            // retry is dropped and no failure notice is sent.
                            if (!holder.isEnabled || manager.isBannerOrNativeLoaded(holder.adPlace) || holder.isShown || activity.isFinishing) {
                                Log.i("AdmobManager", "Native retry not valid ${holder.retryCount} $name")
                            } else {
                                Log.i("AdmobManager", "Native retry load ${holder.retryCount} $name")
                                manager.loadNativeAdIfNeed(
                                    activity, holder
                                )
                            }
                        }
                    } else {
                        Log.i("AdmobManager", "Native retry exceeded count$name")
                        holder.reset()
                        manager.notifyBannerNativeFailedToLoad(name)
                    }
                } else {
                    Log.i("AdmobManager", "Native not retry $name")
                    holder.reset()
                    manager.notifyBannerNativeFailedToLoad(name)
                }
            }
        })
        .withNativeAdOptions(
            NativeAdOptions
                .Builder()
                .setRequestCustomMuteThisAd(true)
                .setAdChoicesPlacement(1)
                .build()
        )
        .build()
}
private fun onNativeAdLoaded(
    name: AdPlaceName,
    holder: NativeAdHolder,
    manager: AdmobManager,
    ad: NativeAd,
    nativeAdPlace: NativeAdPlace
) {
    // The paid-event listener is attached before the ad is handed to the manager, so revenue from
    // its first impression is tracked.
    ad.setOnPaidEventListener { value ->
        handleNativePaidEvent(ad, manager, value)
    }
    Log.i("AdmobManager", "Native loaded $name")
    holder.apply {
        nativeAd = ad
        isShown = false
    }
    manager.notifyNativeLoaded(ad, nativeAdPlace)
}
private fun handleNativePaidEvent(ad: NativeAd, manager: AdmobManager, value: AdValue) {
    // responseInfo is nullable for native ads, hence the extra safe call compared with the
    // full-screen handlers.
    ad.responseInfo?.loadedAdapterResponseInfo?.let { info ->
        manager.trackAdRevenue(value, info)
    }
}
