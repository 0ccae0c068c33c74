/*
 * Describes each stage of a file scan, from idle or pending through progress updates to success or
 * completion.
 */
package app.recovery.state

import melbenex.app.recoveryfilez.data.ItemFile

sealed class ScanState {
    object ScanIdle : ScanState()
    object ScanNone : ScanState()
    object ScanPending: ScanState()
    data class ScanSuccess(val itemFiles: MutableList<ItemFile>,  val numberOfFilesFound: Long) : ScanState()
    data class ScanProgressBar(val percent: Double): ScanState()
    data class ScanInProgress(val itemFiles: MutableList<ItemFile>, val percent: Double, val currentNumberOfFileScan : Long, val totalNumberOfFilesScan : Long, val currentPath: String, val numberOfFilesFound: Long) : ScanState()
    data class ScanComplete(val itemFiles: MutableList<ItemFile>) : ScanState()

    /**
     * True only for ScanNone, so ScanIdle is treated as a different state.
     */
    val isNone: Boolean get() = this is ScanNone
    /**
     * Counts both ScanSuccess and ScanComplete as success.
     */
    fun isScanSuccess(): Boolean = this is ScanSuccess || this is ScanComplete
}
