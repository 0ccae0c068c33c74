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

    override fun onBackPressed() {
        // Sent on a back press from a child screen. The host fragment maps ActionBack to
        // onBackPressed().
        sendEvent(MainEvent.ActionBack.INSTANCE)
    }
}
