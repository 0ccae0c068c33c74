/*
 * ResultCollector handles AdEvent values whose id equals the activity's resultAdId, with the same
 * calls EventCollector makes. Events for other ids, and unlisted subtypes through the else branch,
 * do nothing.
 */
package melbenex.app.recoveryfilez.features.splash

import ads.AdEvent
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val activity: SplashActivity) :
    FlowCollector<AdEvent> {
    override suspend fun emit(value: AdEvent) {
        // Loaded and Started both call proceedAfterAd only after the ad view is shown.
        when (value) {
            is AdEvent.Loaded -> { if (value.id == activity.resultAdId) { activity.showInterstitial(); activity.proceedAfterAd() } }
            is AdEvent.Started -> { if (value.id == activity.resultAdId) { activity.showBanner(); activity.proceedAfterAd() } }
            is AdEvent.Failed -> { if (value.id == activity.resultAdId) { activity.showError() } }
            is AdEvent.Closed -> { if (value.id == activity.resultAdId) { activity.finishSplash() } }
            else -> {}
        }
    }
}
