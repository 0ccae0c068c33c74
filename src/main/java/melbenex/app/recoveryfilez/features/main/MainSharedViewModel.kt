/*
 * Shares state between the main screens. Permission grants, restored-file edits and time filter
 * changes go out as one-off events, while the timer's started flag is kept as current state. Each
 * setter emits inside viewModelScope, so callers need not be in a coroutine.
 */
package melbenex.app.recoveryfilez.features.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import melbenex.recoveryfilez.BaseSharedViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import services.RemoteConfigRepository

@HiltViewModel
class MainSharedViewModel @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val handle: SavedStateHandle
) : BaseSharedViewModel(remoteConfigRepository, handle) {

    /**
     * With no replay, a value emitted while nothing collects is lost, and emit waits until the
     * current collectors take it.
     */
    private val timeFilterMutable = MutableSharedFlow<Int>()
    val timeFilter = timeFilterMutable.asSharedFlow()

    private val restoredFileEditedMutable = MutableSharedFlow<Boolean>()
    val restoreFilesUpdated = restoredFileEditedMutable.asSharedFlow()

    /**
     * Starts as false and holds only the latest value; setting the same value again does not
     * notify collectors.
     */
    private val timeStartedMutable = MutableStateFlow<Boolean>(false)
    val timeStarted = timeStartedMutable.asStateFlow()

    private val isGrantedPermissionMutable = MutableSharedFlow<Boolean>()
    val permissionsGranted = isGrantedPermissionMutable.asSharedFlow()

    fun notifyPermissionsGranted() {
        viewModelScope.launch {
            isGrantedPermissionMutable.emit(true)
        }
    }

    fun notifyRestoreFilesUpdated() {
        viewModelScope.launch {
            restoredFileEditedMutable.emit(true)
        }
    }

    fun setTimeStarted(isStarted: Boolean) {
        viewModelScope.launch {
            timeStartedMutable.emit(isStarted)
        }
    }

    override fun onBackPressed() {
        // A back press resets the shared event to Idle, which MainActivity handles by doing
        // nothing.
        sendEvent(MainEvent.Idle.INSTANCE)
    }

    fun editTimeFilter(timeFilterPos: Int) {
        viewModelScope.launch {
            timeFilterMutable.emit(timeFilterPos)
        }
    }

}
