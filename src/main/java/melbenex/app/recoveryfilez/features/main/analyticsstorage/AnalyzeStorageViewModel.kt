/*
 * Gives the storage-analysis host a view model built on BaseSharedViewModel, using remote config
 * and saved state.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import melbenex.recoveryfilez.BaseSharedViewModel

import services.RemoteConfigRepository

import javax.inject.Inject

@HiltViewModel
class AnalyzeStorageViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle
) : BaseSharedViewModel(
    remoteConfigRepository = remoteConfigRepository,
    savedStateHandle = handle
) {

    /**
     * Back is emitted as the Alpha event, not handled here; the host's handleEvent answers it by
     * calling onBackPressed.
     */
    override fun onBackPressed() {
        sendEvent(AnalyzeStorageEvent.AnalyzeStorageEventAlpha.INSTANCE)
    }
}
