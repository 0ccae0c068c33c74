/*
 * Two collectors turn flow values into SplashActivity calls. StateCollector acts only on
 * completion, and EventCollector drives ad display and the end of the splash for the activity's
 * eventAdId.
 */
package melbenex.app.recoveryfilez.features.splash

import ads.AdStatus
import ads.SplashStatus
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val activity: SplashActivity) :
    FlowCollector<SplashStatus> {
    override suspend fun emit(value: SplashStatus) = when (value) {
        SplashStatus.Pending, SplashStatus.InProgress -> Unit
        SplashStatus.Completed -> {
            activity.viewModel.setReady(true)
            // The consent dialog call does not block the launch check, so startMain can still run
            // in the same emission.
            if (!activity.preferences.consent.isAccepted) { activity.showConsentDialog() }
            if (activity.viewModel.isLaunchReady) { activity.startMain() } else Unit
        }
    }
}

class EventCollector(private val activity: SplashActivity) :
    FlowCollector<AdStatus> {
    /**
     * Statuses whose id differs from eventAdId are dropped, so events for other ids never touch
     * this screen.
     */
    override suspend fun emit(value: AdStatus) = when (value) {
        is AdStatus.Loaded -> if (value.id == activity.eventAdId) { activity.showInterstitial(); activity.proceedAfterAd() } else Unit
        is AdStatus.Started -> if (value.id == activity.eventAdId) { activity.showBanner(); activity.proceedAfterAd() } else Unit
        is AdStatus.Failed -> if (value.id == activity.eventAdId) { activity.showError() } else Unit
        is AdStatus.Closed -> if (value.id == activity.eventAdId) { activity.finishSplash() } else Unit
    }
}
