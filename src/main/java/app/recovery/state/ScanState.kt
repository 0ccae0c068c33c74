package app.recovery.state

import melbenex.app.recoveryfilez.data.ItemFile

sealed class ScanState {
    object ScanIdle : ScanState()
    object ScanNone : ScanState()
    object ScanPending: ScanState()
    data class Success(val itemFiles: MutableList<ItemFile>,  val numberOfFilesFound: Long) : ScanState()
    data class InProgressBar(val percent: Double): ScanState()
    data class InProgress(val itemFiles: MutableList<ItemFile>, val percent: Double, val currentNumberOfFileScan : Long, val totalNumberOfFilesScan : Long, val currentPath: String, val numberOfFilesFound: Long) : ScanState()
    data class Complete(val itemFiles: MutableList<ItemFile>) : ScanState()

    /**
     * Only ScanNone counts; ScanIdle and ScanPending are not treated as none.
     */
    fun isNone(): Boolean = this is ScanNone
    /**
     * Both Success and Complete count as a finished, successful scan.
     */
    fun isScanSuccess(): Boolean = this is Success || this is Complete
}
