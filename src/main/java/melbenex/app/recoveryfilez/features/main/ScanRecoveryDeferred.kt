/*
 * Routes one path into the recovery scan: a directory's listed files go to
 * callScanRecoveryFileOfDirectory, and a single file goes to callNotifyRecoveryFileScan, both
 * tagged with the given type.
 */
package melbenex.app.recoveryfilez.features.main

import melbenex.app.recoveryfilez.data.FileType
import java.io.File
import media.files.FileTypes

class ScanRecoveryDeferred(private val file: File, private val model: StorageSharedViewModel, private val type: FileType) {
    suspend fun run() {
        if (file.isDirectory) {
            val files = FileTypes.listFiles(file.path)
            model.callScanRecoveryFileOfDirectory(files, type)
        } else {
            model.callNotifyRecoveryFileScan(file, type)
        }
    }
}
