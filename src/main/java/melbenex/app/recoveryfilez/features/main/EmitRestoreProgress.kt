/*
 * Turns a loop position in resetList into a percentage and emits it, tagged with fullAlbum, on the
 * restore or recovery events flow as chosen by restored.
 */
package melbenex.app.recoveryfilez.features.main

import app.recovery.state.RecoveryState
import melbenex.app.recoveryfilez.data.ItemFile

suspend fun StorageSharedViewModel.emitRestoreProgress(
        index: Int,
        increaseStep: Double,
        resetList: List<ItemFile>,
        restored: Boolean,
        fullAlbum: ItemFile
    ) {
        // Share of the list done times increaseStep: index 4 of 10 with step 50.0 gives 5 * 50.0 /
        // 10 = 25.0.
        val currentProgress = (index + 1) * increaseStep / resetList.size
        if (restored) {
            restoreScanEvents.emit(RecoveryState.RecoveryInProgress(fullAlbum, percent = currentProgress))
        } else {
            recoveryScanEvents.emit(RecoveryState.RecoveryInProgress(fullAlbum, percent = currentProgress))
        }
    }
