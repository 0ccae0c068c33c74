package melbenex.app.recoveryfilez.features.main

import app.recovery.state.DataResult
import melbenex.app.recoveryfilez.data.ItemFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.os.Environment
import media.files.FileUtils.scanMediaFiles
import java.io.File
import java.io.IOException

/**
 * Emits DataEmpty first and then DataSuccess with the items removed from disk, on the restore or recovery
 * flow chosen by isRestored.
 */
suspend fun StorageSharedViewModel.deleteFilesScan(
        isRestored: Boolean,
        list: List<ItemFile>
    ) {
        if (isRestored) {
            restoreScanProgress.emit(DataResult.DataEmpty())
        } else {
            recoveryScanProgress.emit(DataResult.DataEmpty())
        }
        val resultList = ArrayList<ItemFile>()
        list.forEach { itemFile ->
            withContext(Dispatchers.IO) {
                try {
                    val file = File(itemFile.pathFile)
                    // Paths that no longer exist are left out of the result.
                    if (file.exists()) {
                        val path = file.path
                        // Only files on the primary shared storage are removed from disk.
                        if (path.startsWith(Environment.getExternalStorageDirectory().absolutePath + File.separator)) {
                            file.deleteRecursively()
                        }
                        // A missing parent scans an empty path. Only items gone from disk are
                        // reported, so items outside the prefix stay in the lists.
                        scanMediaFiles(this@deleteFilesScan.getContextFrom(), listOf(file.parent ?: ""))
                        if (!file.exists()) resultList.add(itemFile)
                    }
                } catch (e: IOException) {
                }
            }
        }
        if (isRestored) {
            restoreScanProgress.emit(DataResult.DataSuccess(resultList))
        } else {
            recoveryScanProgress.emit(DataResult.DataSuccess(resultList))
        }
    }
