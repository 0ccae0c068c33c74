package melbenex.app.recoveryfilez.features.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

// Collects the flow again each time the activity reaches the given lifecycle state.
suspend fun collectProgress(
    activity: AppCompatActivity,
    state: Lifecycle.State,
    flow: SharedFlow<Any>,
    splashActivity: SplashActivity
) = activity.repeatOnLifecycle(state) {
    // Runs in a fresh coroutine each restart and is cancelled when the activity drops below state.
    flow.collect(ProgressCollector(splashActivity))
}
