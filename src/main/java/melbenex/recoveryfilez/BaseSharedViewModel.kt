package melbenex.recoveryfilez

import action.RestoredActionMarker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.config.AppConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import melbenex.recoveryfilez.fragment.ScreenType
import services.RemoteConfigRepository

/**
 * View model shared by a host (BaseActivity or BaseHostFragment) and its child screens. Children
 * send events with sendEvent; the host collects actionFlow and handles them. While the host is not
 * resumed an event is kept as the pending one and handled on the next resume.
 */
abstract class BaseSharedViewModel(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val actionMutable = MutableSharedFlow<RestoredActionMarker>(extraBufferCapacity = 16)
    val actionFlow: SharedFlow<RestoredActionMarker> = actionMutable.asSharedFlow()

    private var pendingEvent: RestoredActionMarker? = null
    private var pendingFlag = false
    private var resumed = false
    private var networkAvailable = true

    /** The screen shown last; set by BaseFragment.onStart. */
    var currentScreenType: ScreenType = ScreenType.None
        private set

    /** Sends [event] to the host. The last event sent is kept so a host that was paused can replay it. */
    fun sendEvent(event: RestoredActionMarker) {
        pendingEvent = event
        viewModelScope.launch { actionMutable.emit(event) }
    }

    /** Called by the host once it has handled [event]; a handled event is no longer pending. */
    fun postEvent(event: RestoredActionMarker) {
        if (pendingEvent === event) pendingEvent = null
    }

    /** Back press from a child screen; each host view model sends its own "back" event. */
    open fun onBackPressed() {}

    /** Events are handled at once only while the host is resumed. */
    fun isReadyForEvents(): Boolean = resumed

    fun setResumed(resumed: Boolean) {
        this.resumed = resumed
    }

    fun hasPendingEvent(): Boolean = pendingFlag && pendingEvent != null

    fun setHasPendingEvent(pending: Boolean) {
        pendingFlag = pending
    }

    fun getPendingEvent(): RestoredActionMarker? = pendingEvent

    fun isNetworkAvailable(): Boolean = networkAvailable

    fun setNetworkAvailable(available: Boolean) {
        networkAvailable = available
    }

    /** Full screen (system bars hidden) when remote config hides the navigation bar. */
    fun isFullScreen(): Boolean = appConfig().isHideNavigationBar

    fun appConfig(): AppConfig = remoteConfigRepository.getAppConfig()

    fun setCurrentScreen(screenType: ScreenType) {
        currentScreenType = screenType
        savedStateHandle[KEY_CURRENT_SCREEN] = screenType.name
    }

    companion object {
        private const val KEY_CURRENT_SCREEN = "KEY_CURRENT_SCREEN"
    }
}
