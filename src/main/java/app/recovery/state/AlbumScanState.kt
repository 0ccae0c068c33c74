/*
 * Models an album scan as a sealed set of states: idle, none, failed, in progress with counts and
 * current path, percent-only progress, success and complete. Only None and Complete have derived
 * flags.
 */
package app.recovery.state

import melbenex.app.recoveryfilez.data.AlbumFile

// Define a sealed class for album scan state
sealed class AlbumScanState {
    object Idle : AlbumScanState()
    object None : AlbumScanState()
    object Failed : AlbumScanState()
    data class Complete(val albumFiles: List<AlbumFile>) : AlbumScanState()
    data class InProgressBar(val percent: Double) : AlbumScanState()
    data class InProgress(val albumFiles: List<AlbumFile>, val percent: Double, val currentNumberOfFileScan: Long, val totalNumberOfFilesScan: Long, val currentPath: String, val numberOfFilesFound: Long) :
        AlbumScanState()

    /**
     * Success carries its own found count, separate from the list size.
     */
    data class Success(val albumFiles: List<AlbumFile>, val numberOfFilesFound: Long) : AlbumScanState()

    val isNone: Boolean get() = this is None

    val isScanComplete: Boolean get() = this is Complete
}
