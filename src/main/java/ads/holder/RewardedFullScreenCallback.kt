package ads.holder

import android.app.Activity
import android.util.Log
import ads.holder.RewardedAdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import melbenex.recoveryfilez.hideLoadingOverlay
import melbenex.recoveryfilez.showBlankOverlay

/**
 * Rewarded counterpart of the interstitial callback. It does not touch frequency counters or
 * cooldown.
 */
internal class RewardedFullScreenCallback(
    private val holder: RewardedAdHolder,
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
        Log.i("AdmobManager", "Rewarded dismissed $adPlace")
        holder.isShowing = false
        // Here the holder is reset before the overlay is hidden, unlike the interstitial
        // callbacks.
        holder.reset()

        activity.hideLoadingOverlay()

        if (holder.adPlace.isRetryable()) {
            // Retryable places go through showRewardedAdFromCallback, not a plain reload.
            manager.showRewardedAdFromCallback(activity, holder)
        }
        // The reward values are read after reset() and any retry call. The completed event always
        // comes last.
        manager.dispatchAdFullScreenDismissed(adPlace, holder.isEarnedReward, holder.amount)
        manager.dispatchAdFullScreenCompleted(adPlace)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "Rewarded failed to show $adPlace")
        Firebase.crashlytics
            .log("Rewarded failed to show $adPlace: ${adError.c()}")

        activity.hideLoadingOverlay()

        holder.reset()
        if (holder.adPlace.isRetryable()) {
            manager.showRewardedAdFromCallback(activity, holder)
        }
        manager.dispatchAdFullScreenFailed(adPlace)
        manager.dispatchAdFullScreenCompleted(adPlace)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "Rewarded showed $adPlace")
        holder.isShowing = true

        activity.showBlankOverlay()

        manager.dispatchAdFullScreenShown(adPlace)
    }
}
