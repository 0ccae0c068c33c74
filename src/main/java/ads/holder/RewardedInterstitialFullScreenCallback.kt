/*
 * Reacts to one rewarded interstitial's full-screen events and keeps its
 * RewardedInterstitialAdHolder, the activity's overlays and the manager's listeners in step.
 * Showing sets isShowing and puts up a blank overlay. Dismissal clears the flag, takes down the
 * loading and blank overlays and resets the holder. It then hands the dismissed listener the
 * earned flag and amount that were read before the reset. A failed show takes the same cleanup
 * path but reports not-valid and then completed, with no reward. On both end paths, places marked
 * to auto-load start the next load.
 */
package ads.holder

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import melbenex.recoveryfilez.admob.AdmobManager
import melbenex.recoveryfilez.hideBlankOverlay
import melbenex.recoveryfilez.hideLoadingOverlay
import melbenex.recoveryfilez.showBlankOverlay

internal class RewardedInterstitialFullScreenCallback(
    private val holder: RewardedInterstitialAdHolder,
    private val activity: Activity,
    private val manager: AdmobManager
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        manager.recordAdClick()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "RewardedInterstitial dismissed $adPlace")
        holder.isShowing = false
        // The reward is read before reset() clears it.
        val earned = holder.isEarnedReward
        val amount = holder.amount

        activity.hideLoadingOverlay()
        activity.hideBlankOverlay()
        holder.reset()
        if (holder.adPlace.isAutoLoadAfterDismiss) {
            // Places that auto-load after dismissal load the next ad at once.
            manager.loadRewardedInterstitialIfNeed(activity, holder)
        }
        // Dismissed, with the reward, is the one "go on" event of this show request.
        manager.notifyAdFullScreenDismissed(adPlace, earned, amount)
    }

    /**
     * The SDK error message goes only to the Crashlytics log. Listeners get just the place name.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val adPlace = holder.adPlace.placeName
        Firebase.crashlytics
            .log("RewardedInterstitial failed to show $adPlace: ${adError.message}")
        Log.i("AdmobManager", "RewardedInterstitial load failed $adPlace")

        activity.hideLoadingOverlay()
        activity.hideBlankOverlay()

        holder.isShowing = false
        // isShowing is cleared before reset(), the same order as on dismissal.
        holder.reset()
        if (holder.adPlace.isAutoLoadAfterDismiss) {
            manager.loadRewardedInterstitialIfNeed(activity, holder)
        }
        manager.notifyAdFullScreenNotValidOrLoadFailed(adPlace)
        manager.notifyAdFullScreenCompleted(adPlace)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "RewardedInterstitial showed $adPlace")
        holder.isShowing = true

        activity.showBlankOverlay(true)

        manager.notifyAdFullScreenSucceedToShow(adPlace)
    }
}
