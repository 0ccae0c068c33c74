/*
 * Exercises StorageSharedViewModel against a small real file tree under a fixed temporary
 * external-storage root. Before each test, tree() writes hidden, trashed, cache-pathed and
 * ordinary files. It also registers shadow metadata that makes one .mp4 look like a video. Each
 * test starts the view model's background work, then polls the main looper until a state flow or
 * event stream reaches its completed value, and reads the results from it. Most tests scan first
 * to get the ItemFile objects they then restore or delete.
 */
package melbenex.app.recoveryfilez.features.main

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.recovery.state.AlbumScanState
import app.recovery.state.DataResult
import app.recovery.state.RecoveryState
import app.recovery.state.ScanState
import kotlinx.coroutines.launch
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.data.AlbumType
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.app.recoveryfilez.data.PhotoFile
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.data.VideoFile
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.recoveryfilez.AnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Scan, restore and delete of StorageSharedViewModel on a small tree in external storage. */
@RunWith(RobolectricTestRunner::class)
class StorageSharedViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as App
    // Robolectric's own storage folder is named "external-cache", and the scan skips folders whose
    // path holds "cache"; a fixed folder also keeps the view model's storage paths the same in every test.
    private val root = File(System.getProperty("java.io.tmpdir"), "irecovery-test-storage").also {
        // JUnit builds a new instance for each test, so this clear runs before every test and only
        // that test's tree() files are present.
        it.deleteRecursively()
        ShadowEnvironment.setExternalStorageDirectory(it.toPath())
    }
    /**
     * This analytics logger discards every event, so the view model can be built without the app's
     * logger.
     */
    private val noLog = object : AnalyticsLogger {
        override fun logEvent(eventName: String?, params: MutableMap<Any?, Any?>?) = Unit
        override fun logScreenView(screenName: String?) = Unit
    }
    /**
     * The view model is built directly from the App's graph objects, not through a view-model
     * provider.
     */
    private val vm = StorageSharedViewModel(app.remoteConfigRepository, noLog, app.appPreferences, app)

    /**
     * Creates any missing parent folders and writes text naming the file's own path, so a restored
     * copy can be traced to its source by its content.
     */
    private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText("data of $path") }

    @Before
    fun tree() {
        // Deleted (hidden or trashed) files, and normal files the scan must not list.
        file("DCIM/.thumbnails/deleted.jpg")
        file("Pictures/.trashed-1700000000-holiday.jpg")
        // The path holds "cache", so the scan must skip this file even though it sits in a hidden
        // folder.
        file("DCIM/.cache/skipped.jpg")
        file("DCIM/Camera/normal.jpg")
        // No metadata is registered for this file, so its content does not read as video.
        file(".Trash/broken.mp4")
        file("Documents/.hidden/report.pdf")
        file("Download/normal.pdf")
        // Only clip.mp4 gets duration, size and has-video metadata in the shadow retriever.
        val clip = file(".Trash/clip.mp4")
        val source = DataSource.toDataSource(app, Uri.fromFile(clip))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
    }

    /**
     * Polls for up to ten wall-clock seconds. Each round runs the queued main-looper work, then
     * sleeps 10 ms so background threads can progress. The test fails if done() is still false at
     * the end.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /**
     * Waits on the album state rather than the item state. It then casts the item state to
     * ScanComplete, so the cast fails if the items are not complete by then.
     */
    private fun scan(type: FileType): List<ItemFile> {
        vm.scanRecoveryFiles(type)
        waitFor { vm.recoveryAlbumsState.value is AlbumScanState.Complete }
        return (vm.recoveryItemsState.value as ScanState.ScanComplete).itemFiles
    }

    @Test
    fun scanFindsOnlyDeletedFilesOfTheAskedType() {
        val photos = scan(PhotoType)
        // Paths are cut after DCIM/ or Pictures/ so both photo folders compare by the part below
        // them. The .cache and Camera files must be absent.
        assertEquals(setOf(".thumbnails/deleted.jpg", ".trashed-1700000000-holiday.jpg"),
            photos.map { it.pathFile.substringAfter("DCIM/").substringAfter("Pictures/") }.toSet())
        assertTrue(photos.all { it is PhotoFile })
        val albums = (vm.recoveryAlbumsState.value as AlbumScanState.Complete).albumFiles
        // The All album holds both photos that were found.
        assertEquals(2, albums.first { it.albumType == AlbumType.All }.itemFiles.size)
    }

    @Test
    fun scanTellsVideosFromOtherFilesByTheirContent() {
        val videos = scan(VideoType)
        // Only clip.mp4 is a video. Its duration of 3000 comes from the metadata set in tree().
        assertEquals(listOf("clip.mp4"), videos.map { it.name })
        assertEquals(3000L, (videos[0] as VideoFile).duration)

        // A ".mp4" that holds no video is an other file; a normal pdf is not listed.
        val others = StorageSharedViewModel(app.remoteConfigRepository, noLog, app.appPreferences, app).run {
            scanRecoveryFiles(OtherType)
            waitFor { recoveryAlbumsState.value is AlbumScanState.Complete }
            recoveryAlbumsState.value as AlbumScanState.Complete
        }.albumFiles
        assertEquals(listOf("report.pdf"), others.first { it.albumType == AlbumType.Document }.itemFiles.map { it.name })
        // broken.mp4 has no metadata, so it lands in the Other album. Download/normal.pdf is not
        // hidden and appears in neither album.
        assertEquals(listOf("broken.mp4"), others.first { it.albumType == AlbumType.Other }.itemFiles.map { it.name })
    }

    @Test
    fun restoreMovesFilesIntoTheRecoveryFolderAndSkipsMissingOnes() {
        val found = scan(PhotoType)
        val trashed = found.first { it.name.startsWith(".trashed") }
        // This file was never written. It checks that restore carries on past a missing source.
        val gone = PhotoFile("gone.jpg", File(root, "DCIM/.x/gone.jpg").path, 0, "", 10)
        val events = mutableListOf<RecoveryState>()
        // Collection starts before restoreFile, so no emitted event is missed.
        vm.viewModelScope.launch { vm.restoreScanEvents.collect { events += it } }

        vm.restoreFile(PhotoType, listOf(trashed, gone), true)
        waitFor { events.lastOrNull() is RecoveryState.RecoveryComplete }

        // The trashed source is restored as holiday.jpg, without its ".trashed-" prefix or the
        // segment up to the next dash.
        val restored = File(StorageSharedViewModel.dcimRecoveryPath, "holiday.jpg")
        assertEquals("data of Pictures/.trashed-1700000000-holiday.jpg", restored.readText())
        // Restore moves the file, so the source no longer exists.
        assertFalse(File(trashed.pathFile).exists())
        assertFalse(File(StorageSharedViewModel.dcimRecoveryPath, "gone.jpg").exists())
        // The complete event lists every requested item, including the missing one, in the order
        // requested.
        assertEquals(listOf(trashed, gone), (events.last() as RecoveryState.RecoveryComplete).itemFiles)
        assertTrue(events.any { it is RecoveryState.RecoveryInProgress && it.percent > 0 })
        // Only one file was actually restored, so the count ends at 1. It is polled because it may
        // be written after the complete event.
        waitFor { app.appPreferences.restoredFileCount == 1 }

        // The restored list reads the recovery folders.
        vm.scanRestoredFiles(force = true)
        waitFor { vm.restoredItemsState.value is ScanState.ScanComplete }
        val listed = (vm.restoredItemsState.value as ScanState.ScanComplete).itemFiles
        assertTrue(listed.any { it is PhotoFile && it.pathFile == restored.path })
    }

    @Test
    fun restoreKeepsBothOfTwoFilesWhoseCleanedNamesMatch() {
        // The folder is cleared first so that files left by other tests' restores are not read in
        // the listing below.
        File(StorageSharedViewModel.dcimRecoveryPath).deleteRecursively()
        // Both sources would restore under the same cleaned name, beach.jpg. The check is by
        // content, so it holds whatever name the second file gets.
        val items = listOf("DCIM/.trashed-1-beach.jpg", "Pictures/.trashed-2-beach.jpg").map {
            PhotoFile(it.substringAfter('/'), file(it).path, 0, "", 10)
        }
        val events = mutableListOf<RecoveryState>()
        vm.viewModelScope.launch { vm.restoreScanEvents.collect { events += it } }

        vm.restoreFile(PhotoType, items, true)
        waitFor { events.lastOrNull() is RecoveryState.RecoveryComplete }

        assertEquals(setOf("data of DCIM/.trashed-1-beach.jpg", "data of Pictures/.trashed-2-beach.jpg"),
            File(StorageSharedViewModel.dcimRecoveryPath).listFiles()!!.map { it.readText() }.toSet())
    }

    @Test
    fun deleteRemovesFilesOnSharedStorageOnly() {
        val found = scan(PhotoType)
        // This file sits in the app's private cache, outside the scanned shared storage, and
        // delete must leave it in place.
        val outside = File(app.cacheDir, "outside.jpg").apply { writeText("x") }
        val outsideItem = PhotoFile(outside.name, outside.path, 0, "", 1)
        val results = mutableListOf<DataResult<List<ItemFile>>>()
        vm.viewModelScope.launch { vm.recoveryScanProgress.collect { results += it } }

        vm.deleteFiles(found + outsideItem, false)
        waitFor { results.lastOrNull() is DataResult.DataSuccess }

        assertTrue(found.none { File(it.pathFile).exists() })
        assertTrue(outside.exists())
        // The success result lists only the shared-storage items, not the outside file.
        assertEquals(found, (results.last() as DataResult.DataSuccess).data)
        // Removing the deleted items from the scan result leaves the item list empty, because the
        // scan found nothing else.
        vm.removeDeletedRecoveryFiles(found)
        assertTrue((vm.recoveryItemsState.value as ScanState.ScanComplete).itemFiles.isEmpty())
    }
}
