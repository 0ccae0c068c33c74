package ads.holder

import android.app.Activity
import android.util.Log
import ads.holder.AdFrequencyManager
import ads.holder.InterstitialAdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import melbenex.recoveryfilez.hideLoadingOverlay
import melbenex.recoveryfilez.showBlankOverlay

/**
 * Drives an interstitial's full-screen lifecycle: marks the holder as showing or not, switches the
 * overlay, and reloads retryable places once the ad closes or fails to show.
 */
internal class InterstitialFullScreenCallback(
    private val holder: InterstitialAdHolder,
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
        Log.i("AdmobManager", "Interstitial dismissed $adPlace")
        holder.isShowing = false
        AdFrequencyManager.incrementShownCount()
        // The cooldown length comes from remote config and restarts on every dismissal, after the
        // shown count has gone up.
        AdFrequencyManager.startCooldown(
            manager.remoteConfigRepository.getInterstitialConfig().cooldownMillis
        )
        AdFrequencyManager.recordShown()
        activity.hideLoadingOverlay()
        // The holder is reset before any reload, so the new load starts from the reset state.
        holder.reset()
        if (holder.adPlace.isRetryable()) {
            manager.loadInterstitialAd(activity, holder)
        }
        // Interstitials carry no reward, so the dismissal always reports earned with an amount of
        // 0. The completed event always follows the specific outcome.
        manager.dispatchAdFullScreenDismissed(adPlace, true, 0)
        manager.dispatchAdFullScreenCompleted(adPlace)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "Interstitial failed to show $adPlace")
        Firebase.crashlytics
            .log("Interstitial failed to show $adPlace: ${adError.c()}")
        activity.hideLoadingOverlay()
        holder.reset()
        if (holder.adPlace.isRetryable()) {
            manager.loadInterstitialAd(activity, holder)
        }
        manager.dispatchAdFullScreenFailed(adPlace)
        manager.dispatchAdFullScreenCompleted(adPlace)
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        val adPlace = holder.adPlace.placeName
        Log.i("AdmobManager", "Interstitial showed $adPlace")
        holder.isShowing = true
        activity.showBlankOverlay()
        manager.dispatchAdFullScreenShown(adPlace)
    }
}
