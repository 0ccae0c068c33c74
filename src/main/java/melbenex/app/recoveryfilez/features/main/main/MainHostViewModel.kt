package melbenex.app.recoveryfilez.features.main.main

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import melbenex.recoveryfilez.BaseSharedViewModel
import javax.inject.Inject
import services.RemoteConfigRepository

@HiltViewModel
class MainHostViewModel @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseSharedViewModel(remoteConfigRepository, savedStateHandle) {

    override fun loadInitialState() {
        // Dispatched once when the initial state loads. The host fragment maps BackPressed to
        // onBackPressed().
        dispatchEvent(MainHostEvent.BackPressed)
    }
}
