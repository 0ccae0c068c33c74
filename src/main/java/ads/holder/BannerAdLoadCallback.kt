package ads.holder

import android.app.Activity
import android.util.Log
import ads.holder.BannerAdHolder
import app.ads.config.BannerFrequencyConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.secondsToMillis
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Listener for one banner load. It retries failed loads on remote-config intervals and passes
 * loaded views to the manager.
 */
internal class BannerAdLoadCallback(
    private val adPlace: AdPlaceName,
    private val holder: BannerAdHolder,
    private val manager: AdmobManager,
    private val activity: Activity,
    private val ref: Ref.ObjectRef<AdView>,
    private val adView: AdView,
    private val frequency: BannerFrequencyConfig
) : AdListener() {

    private fun trackAdValue(
        ref: Ref.ObjectRef<AdView>,
        manager: AdmobManager,
        adValue: AdValue
    ) {
        // Revenue is tracked only when the view in ref has response info and a() yields a value.
        // Otherwise the paid event is dropped.
        ref.element?.responseInfo?.let { responseInfo ->
            responseInfo.a()?.let { rawResponseInfo ->
                manager.trackAdRevenue(adValue, rawResponseInfo)
            }
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        manager.recordAdImpression()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        holder.reset()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        val adPlace = adPlace
        val errorMessage = error.c()
        Log.i("AdmobManager", "Banner loaded failed $adPlace $errorMessage")
        holder.setShown(false)

        val bannerRetry = manager.remoteConfigRepository.getBannerRetryConfig()
        val retryEnabled = bannerRetry.isEnabled()
        val retryCount = bannerRetry.maxRetryCount
        val retryIntervalSecondList = bannerRetry.retryIntervalSecondList

        // A retry needs the config enabled, the holder enabled and at least one interval.
        // Otherwise the holder is reset.
        if (!retryEnabled || !holder.isEnabled() || retryIntervalSecondList.isEmpty()) {
            Log.i("AdmobManager", "Banner not retry $adPlace")
            holder.reset()
            return
        }

        // If maxRetryCount is zero or negative, this range is empty, so the holder is reset and no
        // retry runs.
        if (holder.retryCount in 0 until retryCount) {
            Log.i("AdmobManager", "Banner retry begin ${holder.retryCount} $adPlace")

            manager.scope.launch {
                holder.retryCount++
                val second =
                    if (holder.retryCount >= retryIntervalSecondList.size) retryIntervalSecondList.last() else retryIntervalSecondList[holder.retryCount - 1]

                delay(second.secondsToMillis())

                // After the wait, the retry is dropped if the holder is disabled, a banner or
                // native is already ready, the banner is shown, or the activity is finishing.
                if (!holder.isEnabled() || manager.checkBannerOrNativeReady(holder.adPlace) || holder.isShown() || activity.isFinishing) {
                    Log.i("AdmobManager", "Banner retry not valid ${holder.retryCount} $adPlace")
                } else {
                    Log.i("AdmobManager", "Banner retry load ${holder.retryCount} $adPlace")
                    manager.showBannerAd(activity, holder)
                }
            }
        } else {
            Log.i("AdmobManager", "Banner retry exceeded count$adPlace")
            holder.reset()
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("AdmobManager", "Banner loaded $adPlace")
        // A freshly loaded banner counts as not yet shown, as after a failure.
        holder.setShown(false)
        holder.bannerAd = ref.element
        ref.element?.setOnPaidEventListener { adValue ->
            trackAdValue(ref, manager, adValue)
        }
        manager.dispatchBannerLoaded(adView, frequency)
    }
}
