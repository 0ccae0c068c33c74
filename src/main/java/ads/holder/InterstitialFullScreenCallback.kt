/*
 * Reacts to one interstitial's full-screen events and keeps its InterstitialAdHolder, the
 * activity's overlays and the manager's listeners in step. Showing sets isShowing and covers the
 * activity with a blank overlay. Dismissal or a failed show clears the flag, removes both overlays
 * and resets the holder. For places marked to auto-load, it then starts the next load. Only
 * dismissal feeds AdFrequencyManager, so a failed show counts toward neither the shown count nor
 * the cooldown.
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

internal class InterstitialFullScreenCallback(
    private val holder: InterstitialAdHolder,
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
        Log.i("AdmobManager", "Interstitial dismissed $adPlace")
        holder.isShowing = false
        AdFrequencyManager.INSTANCE.incrementShownCount()
        // The session length (seconds) comes from remote config; when it ends, the shown count
        // starts again from 0. A running session is not restarted.
        AdFrequencyManager.INSTANCE.startCooldown(
            manager.remoteConfigRepository.getInterstitialConfig().timePerSession
        )
        AdFrequencyManager.INSTANCE.recordShown()
        activity.hideLoadingOverlay()
        activity.hideBlankOverlay()
        // The holder is reset before the auto-load call, which receives this same holder.
        holder.reset()
        if (holder.adPlace.isAutoLoadAfterDismiss) {
            manager.loadInterstitialIfNeed(activity, holder)
        }
        // Interstitials carry no reward, so the dismissal always reports earned with an amount of
        // 0. Dismissed is the one "go on" event of this show request.
        manager.notifyAdFullScreenDismissed(adPlace, true, 0)
    }

    /**
     * A failed show reports not-valid and then completed for the place, with no dismissed event.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "Interstitial failed to show $adPlace")
        Firebase.crashlytics
            .log("Interstitial failed to show $adPlace: ${adError.message}")
        holder.isShowing = false
        activity.hideLoadingOverlay()
        activity.hideBlankOverlay()
        holder.reset()
        if (holder.adPlace.isAutoLoadAfterDismiss) {
            manager.loadInterstitialIfNeed(activity, holder)
        }
        manager.notifyAdFullScreenNotValidOrLoadFailed(adPlace)
        manager.notifyAdFullScreenCompleted(adPlace)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "Interstitial showed $adPlace")
        holder.isShowing = true
        // The blank overlay stays up while the ad covers the screen. Dismissal or a failed show
        // takes it down.
        activity.showBlankOverlay(true)
        manager.notifyAdFullScreenSucceedToShow(adPlace)
    }
}
