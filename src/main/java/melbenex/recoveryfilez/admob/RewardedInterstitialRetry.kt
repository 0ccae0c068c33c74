/*
 * Performs one delayed rewarded-interstitial retry. It bumps the holder's retry count, waits the
 * matching interval, and reloads only if the holder is still enabled, not loaded, not shown and
 * the activity is not finishing; otherwise it reports the placement as failed.
 */
package melbenex.recoveryfilez.admob

import android.app.Activity
import android.util.Log
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.TimeUtilsKt.secondsToMillis
import ads.holder.RewardedInterstitialAdHolder
import kotlinx.coroutines.delay

suspend fun retryRewardedInterstitialLoad(
    adHolder: RewardedInterstitialAdHolder,
    retryIntervalSec: List<Long>,
    manager: AdmobManager,
    activity: Activity,
    placeName: AdPlaceName
) {
    adHolder.retryCount += 1
    // Intervals are in seconds: with [3, 8], retry 1 waits 3 and retry 2 and later wait 8.
    val delaySec =
        if (adHolder.retryCount >= retryIntervalSec.size) retryIntervalSec.last() else retryIntervalSec[adHolder.retryCount - 1]
    delay(secondsToMillis(delaySec))
    if (!adHolder.isEnabled || manager.isFullScreenLoaded(adHolder.adPlace) || adHolder.isShown || activity.isFinishing) {
        Log.i("AdmobManager", "RewardedInterstitial retry not valid ${adHolder.retryCount} $placeName")
        manager.notifyAdFullScreenNotValidOrLoadFailed(placeName)
    } else {
        Log.i("AdmobManager", "RewardedInterstitial retry load ${adHolder.retryCount} $placeName")
        manager.loadRewardedInterstitialIfNeed(activity, adHolder)
    }
}
