/*
 * Keeps the splash screen's state: a launch counter in AppPreferences, navigation flags, readiness
 * for the ad, and progress values relayed to the screen through a shared flow. markSettingsOpened
 * and markPermissionPending each set their own flag and clear the other two, markMainReady clears
 * only isPermissionPending, and markNavigated sets isNavigated and clears all three. showProgress
 * waits for a collector before emitting.
 */
package melbenex.app.recoveryfilez.features.splash

import ads.AdEvent
import ads.AdStatus
import ads.SplashStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import melbenex.recoveryfilez.AppPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel2 @Inject constructor(private val appPreferences: AppPreferences) : ViewModel() {
    var isPermissionPending = false
        private set
    var isMainReady = false
        private set
    var isSettingsOpened = false
        private set
    /**
     * Read once, on first access, after init has bumped the counter: a stored 0 becomes 1 and this
     * is true, while a stored 1 becomes 2 and it is false.
     */
    val isInitialized by lazy { isFirstRun() }

    private val stateFlow = MutableSharedFlow<Any>()

    /** The splash's progress (SplashProgressData values), for collectProgress. */
    val progress: SharedFlow<Any> get() = stateFlow

    /** The splash's start work (collectState), its ad's progress (collectEvents) and "go on" results (collectResults). */
    val splashStatus = MutableStateFlow(SplashStatus.Pending)
    val adStatus = MutableSharedFlow<AdStatus>()
    val adResults = MutableSharedFlow<AdEvent>()
    private var ready = false

    /** The start work is done and the ads consent settled: the splash may go on to its ad. */
    val isLaunchReady get() = ready && appPreferences.consent.isAccepted

    var startTime = 0L
    var endTime = 0L
    var durationMillis = 0L
    var isLoading = false
    var isNavigated = false
    var isAdShown = false
    var isRatingShown = false

    /**
     * Runs once per ViewModel instance, so the counter goes up once per instance rather than once
     * per Activity recreation that reuses it.
     */
    init {
        val count = appPreferences.isFirstOpenApp
        appPreferences.isFirstOpenApp = count + 1
    }

    private fun isFirstRun(): Boolean {
        return appPreferences.isFirstOpenApp == 1
    }

    fun markMainReady() {
        isMainReady = true
        isPermissionPending = false
    }

    fun markSettingsOpened() {
        isSettingsOpened = true
        isPermissionPending = false
        isMainReady = false
    }

    fun markPermissionPending() {
        isPermissionPending = true
        isSettingsOpened = false
        isMainReady = false
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    /** Hands [value] to the splash's progress collector, once one collects. */
    fun showProgress(value: SplashProgressData) {
        viewModelScope.launch {
            // The flow has no replay, so an emit with no collector would be lost. Suspending until
            // subscriptionCount is above zero holds the value until the screen starts collecting.
            stateFlow.subscriptionCount.first { it > 0 }
            stateFlow.emit(value)
        }
    }

    fun markNavigated() {
        isNavigated = true
        isSettingsOpened = false
        isPermissionPending = false
        isMainReady = false
    }
}
