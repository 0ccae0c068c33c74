/*
 * Advances progress by a time-based step and emits it with no item on the flow chosen by restored,
 * returning the new value for the next call.
 */
package melbenex.app.recoveryfilez.features.main

import app.recovery.state.RecoveryState

suspend fun StorageSharedViewModel.emitRestoreTick(
        initialSize: Double,
        increaseStep: Long,
        restored: Boolean
    ): Double {
        // Each unit of increaseStep adds 0.08, so 500 adds 40.0 and 10.0 becomes 50.0.
        val updatedProgress = initialSize + (increaseStep * 1.0 * 80 / 1000)
        if (restored) {
            restoreScanEvents.emit(RecoveryState.RecoveryInProgress(null, updatedProgress))
        } else {
            recoveryScanEvents.emit(RecoveryState.RecoveryInProgress(null, updatedProgress))
        }
        return updatedProgress
    }
