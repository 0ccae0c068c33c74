/*
 * Runs StateCollector over splash status values while the activity is in the given lifecycle
 * state, and cancels collection when it drops below that state.
 */
package melbenex.app.recoveryfilez.features.splash

import ads.SplashStatus
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

suspend fun collectState(
    activity: AppCompatActivity,
    state: Lifecycle.State,
    flow: SharedFlow<SplashStatus>,
    splashActivity: SplashActivity
) = activity.repeatOnLifecycle(state) {
    // Each restart builds a new StateCollector, which holds only the activity reference.
    flow.collect(StateCollector(splashActivity))
}
