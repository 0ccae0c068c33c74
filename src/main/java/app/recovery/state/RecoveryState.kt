package app.recovery.state

import melbenex.app.recoveryfilez.data.ItemFile

sealed class RecoveryState {
    /**
     * itemFile is nullable, so progress can be reported without a current file.
     */
    data class InProgress(val itemFile: ItemFile?, val percent: Double) : RecoveryState()
    data class Complete(val itemFiles: List<ItemFile>) : RecoveryState()
}
