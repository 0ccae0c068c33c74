/*
 * ProgressCollector applies progress values to the splash views. One variant changes the label and
 * rewires cancel to go back to Route.Consent, others set the bar or the text, and unmatched values
 * are ignored.
 */
package melbenex.app.recoveryfilez.features.splash

import melbenex.recoverdeletedphotosvideo.irecovery.R
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val activity: SplashActivity) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is SplashProgressData.A -> {
                activity.progressTxt.setText(R.string.again)
                // Each such value replaces the previous click listener rather than adding another.
                activity.cancel.setOnClickListener {
                    activity.router.safeBackTo(Route.Consent)
                }
            }
            is SplashProgressData.B -> { activity.progressBar.set(value.percent) }
            is SplashProgressData.C -> { activity.progressTxt.text = value.message }
            else -> {}
        }
    }
}
