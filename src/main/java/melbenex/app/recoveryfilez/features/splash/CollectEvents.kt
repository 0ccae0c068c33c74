/*
 * Runs EventCollector over ad-status events while the activity is in the given lifecycle state,
 * and cancels collection when it drops below that state.
 */
package melbenex.app.recoveryfilez.features.splash

import ads.AdStatus
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

suspend fun collectEvents(
    activity: AppCompatActivity,
    state: Lifecycle.State,
    flow: SharedFlow<AdStatus>,
    splashActivity: SplashActivity
) = activity.repeatOnLifecycle(state) {
    // Each restart builds a new EventCollector, which holds only the activity reference.
    flow.collect(EventCollector(splashActivity))
}
