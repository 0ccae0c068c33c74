/*
 * Provides the shared view model for the restored screens. It passes remote config and saved state
 * to BaseSharedViewModel, exposes a read-only flag for the toolbar's more-action control, and
 * turns back presses into a RefreshList event.
 */
package melbenex.app.recoveryfilez.features.main.restored

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import melbenex.recoveryfilez.BaseSharedViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import services.RemoteConfigRepository

@HiltViewModel
class RestoredHostViewModel @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseSharedViewModel(
    remoteConfigRepository = remoteConfigRepository,
    savedStateHandle = savedStateHandle
) {
    /**
     * Starts false, and only enableMoreActionToolbar writes it; collectors read it through
     * moreActionEnabled.
     */
    private var moreActionEnabledState = MutableStateFlow(false)
    val moreActionEnabled: StateFlow<Boolean> = moreActionEnabledState.asStateFlow()

    override fun onBackPressed() {
        // Back from a child screen sends RefreshList, which the host handles as back.
        sendEvent(RestoredAction.RefreshList.INSTANCE)
    }

    /**
     * Sets the flag in a coroutine on viewModelScope, so the write happens when that coroutine
     * runs, not during this call. StateFlow does not emit a value equal to the current one.
     */
    fun enableMoreActionToolbar(enable: Boolean) {
        viewModelScope.launch {
            moreActionEnabledState.value = enable
        }
    }
}
