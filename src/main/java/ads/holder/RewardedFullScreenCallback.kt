/*
 * Reacts to one rewarded ad's full-screen events and keeps its RewardedAdHolder, the activity's
 * overlays and the manager's listeners in step. Dismissal passes on the reward that the holder
 * collected during the show. A failed show reports not-valid and then completed instead. Both end
 * paths clear isShowing, reset the holder and remove the loading and blank overlays. For places
 * marked to auto-load, they then start loading the next rewarded ad. Nothing here touches
 * AdFrequencyManager.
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

internal class RewardedFullScreenCallback(
    private val holder: RewardedAdHolder,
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
        Log.i("AdmobManager", "Rewarded dismissed $adPlace")
        holder.isShowing = false
        // The reward is read before reset() clears it.
        val earned = holder.isEarnedReward
        val amount = holder.amount
        holder.reset()

        activity.hideLoadingOverlay()
        activity.hideBlankOverlay()

        if (holder.adPlace.isAutoLoadAfterDismiss) {
            // Places that auto-load after dismissal load the next ad at once.
            manager.loadRewardedIfNeed(activity, holder)
        }
        // Dismissed, with the reward, is the one "go on" event of this show request.
        manager.notifyAdFullScreenDismissed(adPlace, earned, amount)
    }

    /**
     * No reward is reported on this path. Listeners get not-valid and then completed for the
     * place.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "Rewarded failed to show $adPlace")
        Firebase.crashlytics
            .log("Rewarded failed to show $adPlace: ${adError.message}")

        activity.hideLoadingOverlay()
        activity.hideBlankOverlay()

        holder.isShowing = false
        // The holder is reset before the auto-load call, which receives this same holder.
        holder.reset()
        if (holder.adPlace.isAutoLoadAfterDismiss) {
            manager.loadRewardedIfNeed(activity, holder)
        }
        manager.notifyAdFullScreenNotValidOrLoadFailed(adPlace)
        manager.notifyAdFullScreenCompleted(adPlace)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "Rewarded showed $adPlace")
        holder.isShowing = true

        // Either end path removes this overlay again.
        activity.showBlankOverlay(true)

        manager.notifyAdFullScreenSucceedToShow(adPlace)
    }
}
