/*
 * Waits the configured interval for the next interstitial retry, then reloads through the manager
 * only if the place still needs an ad. retryIntervalSecondList must not be empty. With intervals
 * [5, 10], attempt 1 waits 5 s and every later one waits 10 s. An invalid retry reports a load
 * failure instead of loading.
 */
package ads.holder

import android.app.Activity
import android.util.Log
import melbenex.recoveryfilez.TimeUtilsKt.secondsToMillis
import melbenex.recoveryfilez.admob.AdmobManager
import melbenex.recoveryfilez.domain.data.AdPlaceName
import kotlinx.coroutines.delay

internal suspend fun AdmobManager.retryInterstitialLoad(
    activity: Activity, holder: InterstitialAdHolder, retryIntervalSecondList: List<Long>,
    adPlace: AdPlaceName
) {
    holder.retryCount++
    val second =
        if (holder.retryCount >= retryIntervalSecondList.size) retryIntervalSecondList.last() else retryIntervalSecondList[holder.retryCount - 1]

    delay(secondsToMillis(second))

    if (!holder.isEnabled() || isFullScreenLoaded(holder.adPlace) || holder.isShown() || activity.isFinishing) {
        Log.i("AdmobManager", "Interstitial retry not valid ${holder.retryCount} $adPlace")

        notifyAdFullScreenNotValidOrLoadFailed(adPlace)
    } else {
        Log.i("AdmobManager", "Interstitial retry load ${holder.retryCount} $adPlace")

        loadInterstitialIfNeed(activity, holder)
    }
}
