package ads.holder

import android.app.Activity
import android.util.Log
import ads.holder.RewardedInterstitialAdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import melbenex.recoveryfilez.hideLoadingOverlay
import melbenex.recoveryfilez.showBlankOverlay

/**
 * Same lifecycle as the interstitial callback, but it leaves the frequency counters and cooldown
 * untouched.
 */
internal class RewardedInterstitialFullScreenCallback(
    private val holder: RewardedInterstitialAdHolder,
    private val activity: Activity,
    private val manager: AdmobManager
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        manager.recordAdImpression()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "RewardedInterstitial dismissed $adPlace")
        holder.isShowing = false

        activity.hideLoadingOverlay()
        holder.reset()
        if (holder.adPlace.isRetryable()) {
            // Retryable places go through showRewardedInterstitialFromCallback rather than a plain
            // load.
            manager.showRewardedInterstitialFromCallback(activity, holder)
        }
        // The reward flag and amount are read from the holder after reset() and after any retry
        // call.
        manager.dispatchAdFullScreenDismissed(adPlace, holder.isEarnedReward, holder.amount)
        manager.dispatchAdFullScreenCompleted(adPlace)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val adPlace = holder.adPlace.placeName
        Firebase.crashlytics
            .log("RewardedInterstitial failed to show $adPlace: ${adError.c()}")
        Log.i("AdmobManager", "RewardedInterstitial load failed $adPlace")

        activity.hideLoadingOverlay()

        holder.reset()
        if (holder.adPlace.isRetryable()) {
            manager.showRewardedInterstitialFromCallback(activity, holder)
        }
        // Listeners get the failure first and the completed event second, the same order as on
        // dismissal.
        manager.dispatchAdFullScreenFailed(adPlace)
        manager.dispatchAdFullScreenCompleted(adPlace)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "RewardedInterstitial showed $adPlace")
        holder.isShowing = true

        activity.showBlankOverlay()

        manager.dispatchAdFullScreenShown(adPlace)
    }
}
