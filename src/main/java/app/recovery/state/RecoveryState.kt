/*
 * Recovery progress with an optional current file and percent, then the completed file list.
 */
package app.recovery.state

import melbenex.app.recoveryfilez.data.ItemFile

sealed class RecoveryState {
    data class RecoveryInProgress(val itemFile: ItemFile?, val percent: Double) : RecoveryState()
    data class RecoveryComplete(val itemFiles: List<ItemFile>) : RecoveryState()
}
