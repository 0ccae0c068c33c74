/*
 * Lets a detail screen signal that its controller visibility changed by emitting true on a shared
 * flow.
 */
package melbenex.app.recoveryfilez.features.main.recovery.detai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RecoveryDetailViewModel @Inject constructor() : ViewModel() {
    /**
     * With no replay or buffer, emits that happen while nothing is collecting are dropped, and
     * late collectors miss earlier ones.
     */
    val visibilityEvents = MutableSharedFlow<Boolean>()

    fun notifyControllerVisibilityChanged() {
        viewModelScope.launch {
            visibilityEvents.emit(true)
        }
    }
}
