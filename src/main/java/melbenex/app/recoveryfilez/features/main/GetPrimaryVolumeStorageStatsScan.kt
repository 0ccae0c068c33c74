/*
 * Measures the primary shared storage volume among the app's external files directories and packs
 * its total, used and free bytes with a per-type breakdown into a VolumeStorage. On O and later
 * the stats service for the default volume is asked, and older releases use the directory's
 * partition figures. When no directory sits on the primary volume, every figure stays zero and the
 * list stays empty.
 */
package melbenex.app.recoveryfilez.features.main

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import app.recovery.state.VolumeStorage
import app.recovery.state.MimeTypeSize
import java.io.IOException
import melbenex.recoveryfilez.hasStoragePermission

suspend fun StorageSharedViewModel.getPrimaryVolumeStorageStatsScan(): VolumeStorage {
    val context = getContextFrom()
    val dirs = context.getExternalFilesDirs(null)
    val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

    var totalSpace = 0L
    var freeSpace = 0L
    var storageByTypeList = ArrayList<MimeTypeSize>()

    dirs.forEach { file ->
        val volume: StorageVolume? = storageManager.getStorageVolume(file)
        if (volume?.isPrimary == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val storageStatsManager =
                    context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                // The stats service throws IOException when it cannot read the volume; the
                // partition's own figures are used then.
                try {
                    totalSpace = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT)
                    freeSpace = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT)
                } catch (e: IOException) {
                    totalSpace = file.totalSpace
                    freeSpace = file.freeSpace
                }
            } else {
                totalSpace = file.totalSpace
                freeSpace = file.freeSpace
            }
            // The per-type breakdown needs storage permission; without it the list is empty while
            // the byte figures are still reported.
            storageByTypeList = if (context.hasStoragePermission){
                callComputeStorageByType(totalSpace, freeSpace)
            } else{
                ArrayList()
            }
        }
    }
    // Used space is total minus free, so 64,000 total and 20,000 free give 44,000 used.
    return VolumeStorage(
        totalStorageSpace = totalSpace,
        usageStorageSpace = totalSpace - freeSpace,
        freeStorageSpace = freeSpace,
        mineTypeSizeList = storageByTypeList
    )
}
