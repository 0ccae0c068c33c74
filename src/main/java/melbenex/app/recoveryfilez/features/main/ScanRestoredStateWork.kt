/*
 * Resets the model's restored-items state to ScanPending by assigning it directly.
 */
package melbenex.app.recoveryfilez.features.main

import app.recovery.state.ScanState

class ScanRestoredStateWork(private val model: StorageSharedViewModel) {
    suspend fun run() {
        model.restoredItemsState.value = ScanState.ScanPending
    }
}
