/*
 * Holds state shared by the recovery screens: an album name and a toolbar flow. The album name is
 * written to SavedStateHandle on every set and read back in init, so it outlives the view model
 * instance. A back press becomes a Close action for the host fragment.
 */
package melbenex.app.recoveryfilez.features.main.recovery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import melbenex.recoveryfilez.BaseSharedViewModel
import melbenex.recoveryfilez.fragment.ScreenType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import services.RemoteConfigRepository

@HiltViewModel
class RecoveryHostViewModel @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseSharedViewModel(remoteConfigRepository, savedStateHandle) {
    companion object {
        const val KEY_ALBUM_NAME_TEMP_FOR_OPEN_DETAIL = "KEY_ALBUM_NAME_TEMP_FOR_OPEN_DETAIL"
    }

    private var screenType = ScreenType.RestoredPhoto

    /**
     * Pairs whether the more-action toolbar is enabled with a file count. It starts at false and
     * 0, and a call such as enableMoreActionToolbar(true, 3) replaces it with true and 3.
     */
    private var mutableToolbarState = MutableStateFlow(false to 0)

    val toolbarStateFlow = mutableToolbarState.asStateFlow()

    /**
     * Every assignment, including the one in init, writes through to SavedStateHandle. Assigning
     * an empty string stores an empty string, not a removal.
     */
    var albumName: String = ""
        set(value) {
            field = value
            savedStateHandle.set(KEY_ALBUM_NAME_TEMP_FOR_OPEN_DETAIL, value)
        }

    init {
        albumName = savedStateHandle.get<String>(KEY_ALBUM_NAME_TEMP_FOR_OPEN_DETAIL).orEmpty()
    }

    override fun onBackPressed() {
        // A back press in a child screen asks the host to go back (Close).
        sendEvent(RecoveryDetailAction.Close.INSTANCE)
    }

    fun enableMoreActionToolbar(enable: Boolean, filesCount: Int) {
        viewModelScope.launch {
            mutableToolbarState.value = enable to filesCount
        }
    }
}
