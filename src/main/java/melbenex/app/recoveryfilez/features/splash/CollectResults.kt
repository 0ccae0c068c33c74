/*
 * Runs ResultCollector over ad events while the activity is in the given lifecycle state, and
 * cancels collection when it drops below that state.
 */
package melbenex.app.recoveryfilez.features.splash

import ads.AdEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

suspend fun collectResults(activity: AppCompatActivity, state: Lifecycle.State, flow: SharedFlow<AdEvent>, splashActivity: SplashActivity) =
    activity.repeatOnLifecycle(state) {
        // Each restart builds a new ResultCollector, which holds only the activity reference.
        flow.collect(ResultCollector(splashActivity))
    }
