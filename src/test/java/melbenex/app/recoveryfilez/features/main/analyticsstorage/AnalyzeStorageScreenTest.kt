/*
 * Hosts AnalyzeStorageHostFragment on HiltHostActivity with a fake media store and shadowed
 * storage services, then reads the rendered list. MediaFiles answers every query with the same
 * three rows, so the per-type totals follow from those rows. The storage stats give 100000 total
 * and 90000 free bytes, which makes 10000 used. The test waits until the adapter has five rows and
 * at least two are laid out, then reads the first two rows' texts.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage

import android.app.usage.StorageStatsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Process
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import media.files.FileUtils
import melbenex.app.recoveryfilez.features.main.HiltHostActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder

/** The storage analysis screen shows the used share of the volume and, per file type, the count and size of its media files. */
@RunWith(RobolectricTestRunner::class)
class AnalyzeStorageScreenTest {
    /** The media store: two photos (1000 + 2000 bytes) and a video (5000 bytes). */
    class MediaFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its uri, selection or order, returns the same three rows with
         * size, MIME type and path columns.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_size", "mime_type", "_data")).apply {
                addRow(arrayOf(1000L, "image/jpeg", "/a.jpg"))
                addRow(arrayOf(2000L, "image/png", "/b.png"))
                addRow(arrayOf(5000L, "video/mp4", "/c.mp4"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun listsSizesByType() {
        val app = RuntimeEnvironment.getApplication()
        // Registered under the MediaStore authority, so the screen's media queries reach
        // MediaFiles.
        Robolectric.setupContentProvider(MediaFiles::class.java, MediaStore.AUTHORITY)
        HiltHostActivity.externalStorage()
        // A mounted volume, marked primary below and rooted at the app's external files folder,
        // for the screen to find.
        val volume = StorageVolumeBuilder("primary", app.getExternalFilesDir(null), "Internal", Process.myUserHandle(), "mounted")
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(volume.setIsPrimary(true).build())
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 90_000, 100_000)

        val activity = HiltHostActivity.host(AnalyzeStorageHostFragment())
        val list = HiltHostActivity.waitFor {
            // The check on childCount makes sure rows 0 and 1 are bound before their views are
            // read.
            activity.findViewById<RecyclerView>(R.id.rv_file_in_memory)?.takeIf { it.adapter?.itemCount == 5 && it.childCount >= 2 }
        }
        fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id).text.toString()
        assertEquals("10%", activity.findViewById<TextView>(R.id.tv_percent_memory_used).text.toString())
        // Photos come to two rows of 1000 + 2000 = 3000 bytes, and the expected size text is
        // formatted with FileUtils.formatFileSize.
        assertEquals(listOf("Photos", "2 files", FileUtils.formatFileSize(3000)), listOf(row(0, R.id.tv_title), row(0, R.id.tv_total_file), row(0, R.id.tv_total_size)))
        assertEquals(listOf("Videos", "1 files", FileUtils.formatFileSize(5000)), listOf(row(1, R.id.tv_title), row(1, R.id.tv_total_file), row(1, R.id.tv_total_size)))
        // Other files take the used space the known types leave: 10000 - 3000 - 5000.
        assertEquals(2000L, (list.adapter as AnalyzeStorageAdapter).currentList[4].totalSize)
    }
}
