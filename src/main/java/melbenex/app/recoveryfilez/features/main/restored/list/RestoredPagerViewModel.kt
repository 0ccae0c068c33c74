/*
 * Holds the restored-files pager's more-actions toolbar state: openMoreActionToolbar emits true on
 * a shared flow from viewModelScope, and setMoreActionToolbarVisible stores the visibility in a
 * private flag.
 */
package melbenex.app.recoveryfilez.features.main.restored.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RestoredPagerViewModel @Inject constructor() : ViewModel() {
    /**
     * Created with no replay, so a true emitted while nothing collects is dropped.
     */
    val moreActionState = MutableSharedFlow<Boolean>()
    private var moreActionToolbarVisible = false

    fun openMoreActionToolbar() {
        viewModelScope.launch {
            moreActionState.emit(true)
        }
    }

    fun setMoreActionToolbarVisible(visible: Boolean) {
        moreActionToolbarVisible = visible
    }
}
