/*
 * Feeds countFilesIn the top-level entries of the primary external storage root, then those of
 * each existing external volume, an unlistable one giving none. It then suspends for the
 * remote-configured buffer before returning.
 */
package melbenex.app.recoveryfilez.features.main

import android.os.Environment
import kotlinx.coroutines.delay
import media.files.FileTypes
import media.files.FileUtils.getExternalStorageVolumes
import java.io.File

suspend fun StorageSharedViewModel.calculateAllFolderScan() {
        val downloadPath = Environment.getExternalStorageDirectory().absolutePath
        countFilesIn(FileTypes.listFiles(downloadPath))
        getExternalStorageVolumes(this.getContextFrom()).forEach {
            val file = File(it)
            if (file.exists()) {
                val filesList = file.listFiles()?.toList() ?: emptyList()
                countFilesIn(filesList)
            }
        }
        val delay = getRemoteConfigRepository().getAppConfig().scanFileTimeCalculateBuffer
        delay(delay)
    }
