/*
 * Hilt view model that signals a change in controller visibility: each call launches a coroutine
 * in viewModelScope that emits true on a shared flow.
 */
package melbenex.app.recoveryfilez.features.main.restored.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RestoredDetailViewModel @Inject constructor() : ViewModel(){
    /**
     * Default shared flow with no replay, so emissions made while nothing is collecting are lost.
     */
    val visibilityEvents = MutableSharedFlow<Boolean>()

    fun notifyControllerVisibilityChanged() {
        viewModelScope.launch {
            visibilityEvents.emit(true)
        }
    }
}
