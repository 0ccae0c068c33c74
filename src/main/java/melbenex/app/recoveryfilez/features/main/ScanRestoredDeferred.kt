/*
 * Routes one path into the restored-files scan: a directory's listed files go to the directory
 * call and a single file to the notify call, both tagged AllFile.
 */
package melbenex.app.recoveryfilez.features.main

import melbenex.app.recoveryfilez.data.AllFile
import java.io.File
import media.files.FileTypes

class ScanRestoredDeferred(private val file: File, private val model: StorageSharedViewModel) {
    suspend fun run() {
        if (file.isDirectory) {
            val files = FileTypes.listFiles(file.path)
            model.callScanRestoredFileOfDirectory(files, AllFile)
        } else {
            model.callNotifyRestoredFileScan(file, AllFile)
        }
    }
}
