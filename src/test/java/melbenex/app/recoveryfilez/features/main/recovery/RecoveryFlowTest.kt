/*
 * Exercises each recovery screen end to end. scan writes the given files under a fresh temporary
 * external-storage root and grants all-files access. It then picks the album or list screen
 * through remote config, opens the host from MainActivity, taps the scan card and returns once
 * ScanCompleteFragment appears. okOnScanComplete reads the message and dismisses it, after which
 * list, row, tick and rowTexts read and operate the rv_album list. Background work is awaited with
 * waitFor, and clicks go through click so the rapid-click guard does not drop them.
 */
package melbenex.app.recoveryfilez.features.main.recovery

import android.Manifest
import android.app.AppOpsManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.customviews.ToolbarLayout
import melbenex.app.recoveryfilez.dialog.FileMoreActionBottomDialogFragment
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.app.recoveryfilez.features.main.recovery.detai.photo.RecoveryPhotoDetailFragment
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.app.recoveryfilez.features.main.MainEvent
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tools.RemoteConfigValues
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * A recovery flow opened in MainActivity through the real App and graph: files copied into external storage, the scan card
 * tapped, the scan-complete screen shown and closed with OK, then the found files listed.
 */
@RunWith(RobolectricTestRunner::class)
class RecoveryFlowTest {
    /** The safe-click time stamp is static and outlives a test whose clock started later. */
    @org.junit.Before
    fun resetSafeClick() = org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("melbenex.recoveryfilez.ViewKtKt"), "lastClickTime", 0L)

    /**
     * The cast to App gives access to remoteConfigRepository, which scan activates config on.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /** Robolectric's own external folder is named external-cache, and the scan skips cache folders. */
    private val root = File(System.getProperty("java.io.tmpdir"), "irecovery-test-storage").also { it.deleteRecursively(); it.mkdirs(); ShadowEnvironment.setExternalStorageDirectory(it.toPath()) }

    /**
     * Each scan activates new config values, and resetting them here keeps them from reaching
     * later tests.
     */
    @After
    fun tearDown() = RemoteConfigValues.reset()

    @Test
    fun photoScanCompletesThenListsAlbums() {
        // The expected count of 2 leaves out DCIM/Camera/seen.jpg, while the files under
        // .thumbnails and .trash are found.
        val host = scan(albumFlow = true, ScreenType.RecoveryAlbumPhoto, "DCIM/.thumbnails/one.jpg", "Pictures/.trash/two.png", "DCIM/Camera/seen.jpg")
        assertEquals("Found 2 photos", okOnScanComplete(host))
        // The first title row is the All album with the total count.
        assertEquals("All (2)", rowTexts(host).first())
    }

    @Test
    fun scanCompleteHighlightsTheCountInALocaleWithOtherDigits() {
        val locale = java.util.Locale.getDefault()
        // The default locale is switched to Arabic, and the finally block restores it so other
        // tests keep theirs.
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar"))
        try {
            val host = scan(albumFlow = true, ScreenType.RecoveryAlbumPhoto, "DCIM/.thumbnails/one.jpg")
            val complete = host.childFragmentManager.fragments.filterIsInstance<ScanCompleteFragment>().single()
            val message = complete.requireView().findViewById<android.widget.TextView>(R.id.tv_message).text as android.text.Spanned
            assertEquals("Found \u0661 photos", message.toString())
            // The single bold span starts at index 6, right after "Found ", so it covers the
            // localized digit.
            assertEquals(6, message.getSpanStart(message.getSpans(0, message.length, android.text.style.StyleSpan::class.java).single()))
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun videoScanFindsOnlyPlayableVideos() {
        // Only clip.mp4 gets metadata, so broken.mp4 is expected to be left out of the count.
        playable("Movies/.hide/clip.mp4")
        val host = scan(albumFlow = true, ScreenType.RecoveryAlbumVideo, "Movies/.hide/clip.mp4", "Movies/.hide/broken.mp4")
        assertEquals("Found 1 videos", okOnScanComplete(host))
        // The check uses startsWith because the row text may carry more after the count.
        assertTrue(rowTexts(host).first().startsWith("All (1)"))
    }

    @Test
    fun otherScanGroupsDocumentsAudioAndApks() {
        val host = scan(albumFlow = true, ScreenType.RecoveryAlbumOther, "Download/.old/a.pdf", "Music/.x/b.mp3", "Download/.old/c.apk", "Download/.old/d.bin")
        assertEquals("Found 4 files", okOnScanComplete(host))
        val titles = rowTexts(host)
        // The failure message lists every title if a group is missing; d.bin is expected under
        // Other files.
        listOf("Documents (1)", "Audio (1)", "APK files (1)", "Other files (1)").forEach { assertTrue(titles.toString(), it in titles) }
    }

    @Test
    fun listStyleScreenListsTheFoundFilesWhenRemoteConfigPicksIt() {
        // With albumFlow false, remote config chooses the list screen, whose rows are the files
        // themselves.
        val host = scan(albumFlow = false, ScreenType.RecoveryPhoto, "DCIM/.thumbnails/one.jpg", "Pictures/.trash/two.png")
        assertEquals("Found 2 photos", okOnScanComplete(host))
        assertEquals(2, list(host).adapter!!.itemCount)
    }

    @Test
    fun listStyleScreenRestoresAndDeletesTheTickedFiles() {
        // The folder is emptied first so the restored-file count reflects only this test.
        File(StorageSharedViewModel.dcimRecoveryPath).deleteRecursively()
        val paths = arrayOf("DCIM/.thumbnails/one.jpg", "Pictures/.trash/two.png", "Pictures/.trash/three.png")
        val host = scan(albumFlow = false, ScreenType.RecoveryPhoto, *paths)
        okOnScanComplete(host)
        val screen = host.childFragmentManager.findFragmentById(R.id.recovery_host_container)!!
        val toolbar = screen.requireView().findViewById<ToolbarLayout>(R.id.toolbar_layout)

        tick(host, 0, 1)
        // Ticking rows 0 and 1 puts the count 2 into the restore button's text.
        assertEquals("Restore (2)", toolbar.tvRight.text.toString())
        click(toolbar.tvRight)
        waitFor { host.childFragmentManager.fragments.any { it is RestoreCompleteDialogFragment } }
        assertEquals(2, File(StorageSharedViewModel.dcimRecoveryPath).list()!!.size)
        // Restored files leave the list, so only the third remains.
        waitFor { list(host).adapter!!.itemCount == 1 }

        tick(host, 0)
        // The right icon opens the file action sheet, and its delete item asks for confirmation in
        // a dialog.
        click(toolbar.ivRight)
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<FileMoreActionBottomDialogFragment>().single()
        click(sheet.requireView().findViewById(R.id.ll_delete_item))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete))
        waitFor { list(host).adapter!!.itemCount == 0 }
        // Every source path is gone: two were moved by the restore and one was deleted.
        paths.forEach { assertFalse(it, File(root, it).exists()) }
    }

    @Test
    fun continueAfterRestoringFromAListScreensPreviewReturnsToTheUpdatedList() {
        val host = scan(albumFlow = false, ScreenType.RecoveryPhoto, "DCIM/.thumbnails/one.jpg", "Pictures/.trash/two.png")
        okOnScanComplete(host)
        click(row(host, 0))
        waitFor { host.childFragmentManager.fragments.any { it is RecoveryPhotoDetailFragment && it.isResumed } }
        val preview = host.childFragmentManager.fragments.first { it is RecoveryPhotoDetailFragment }
        click(preview.requireView().findViewById(R.id.tv_restore))
        waitFor { host.childFragmentManager.fragments.any { it is RestoreCompleteDialogFragment } }
        val complete = host.childFragmentManager.fragments.first { it is RestoreCompleteDialogFragment }
        click(complete.requireView().findViewById(R.id.tv_continue))
        // This is checked right after the click, so Continue must remove the preview and the
        // dialog within that click's idle.
        assertTrue(host.childFragmentManager.fragments.none { it is RecoveryPhotoDetailFragment || it is RestoreCompleteDialogFragment })
        // The list shows the one file that was not restored.
        waitFor { list(host).adapter!!.itemCount == 1 }
    }

    @Test
    fun backOnAListScreenWithFoundFilesAsksFirstAndLeavesOnExit() {
        val host = scan(albumFlow = false, ScreenType.RecoveryPhoto, "DCIM/.thumbnails/one.jpg")
        okOnScanComplete(host)
        val activity = host.requireActivity()

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Cancel keeps the flow open with the list intact.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel))
        assertTrue(host.isResumed)
        assertEquals(1, list(host).adapter!!.itemCount)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit))
        // Exit leaves the host, and the wait passes once main_feature_container holds something
        // other than RecoveryHostFragment.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) !is RecoveryHostFragment }
    }

    private fun row(host: RecoveryHostFragment, position: Int): View = list(host).let { rv ->
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Ticks the list rows at [positions]. */
    private fun tick(host: RecoveryHostFragment, vararg positions: Int) =
        positions.forEach { row(host, it).findViewById<View>(R.id.img_cb_photo).performClick() }

    /** Clicks under 500 ms apart are ignored. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        view.performClick()
        // Runs what the click posted before the caller checks.
        idle()
    }

    /** Opens the recovery flow of [screen] from MainActivity over the files at [paths] and taps the scan card. */
    private fun scan(albumFlow: Boolean, screen: ScreenType, vararg paths: String): RecoveryHostFragment {
        // Each file holds the text "data", and its parent folders are made as needed.
        paths.forEach { File(root, it).apply { parentFile!!.mkdirs(); writeText("data") } }
        ShadowEnvironment.addExternalDir("emulated")
        val op = AppOpsManager.permissionToOpCode(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The album flag picks the album screens or the list screen; the same JSON also sets
        // scan_file_time_calculate_buffer to 0.
        RemoteConfigValues.activate(app.remoteConfigRepository, """{"app_config_v2": {"is_enable_recovery_album_flow": $albumFlow, "scan_file_time_calculate_buffer": 0}}""")

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        activity.viewModel.sendEvent(MainEvent.OpenRecoveryFlow(screen))
        idle()
        // The host must already be in place after one idle, or the cast fails.
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) as RecoveryHostFragment
        host.childFragmentManager.findFragmentById(R.id.recovery_host_container)!!.requireView()
            .findViewById<View>(R.id.cv_scan).performClick()
        // The scan runs in the background, so this waits for the scan-complete screen.
        waitFor { host.childFragmentManager.fragments.any { it is ScanCompleteFragment } }
        return host
    }

    /** The scan-complete message; then OK, which goes back to the recovery screen. */
    private fun okOnScanComplete(host: RecoveryHostFragment): String {
        // single fails unless exactly one scan-complete screen exists.
        val complete = host.childFragmentManager.fragments.filterIsInstance<ScanCompleteFragment>().single()
        val message = complete.requireView().findViewById<android.widget.TextView>(R.id.tv_message).text.toString()
        complete.requireView().findViewById<View>(R.id.tv_ok).performClick()
        waitFor { host.childFragmentManager.fragments.none { it is ScanCompleteFragment } }
        return message
    }

    private fun list(host: RecoveryHostFragment): RecyclerView =
        host.childFragmentManager.findFragmentById(R.id.recovery_host_container)!!.requireView().findViewById(R.id.rv_album)

    /** The album names of the list's title rows. */
    private fun rowTexts(host: RecoveryHostFragment): List<String> = list(host).let { rv ->
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        (0 until rv.childCount).mapNotNull {
            // Only rows with a visible tv_album_name count; mapNotNull drops rows that have none.
            rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_album_name)?.takeIf { v -> v.visibility == View.VISIBLE }?.text?.toString()
        }
    }

    private fun playable(path: String) {
        // Metadata is keyed by the DataSource of the file's Uri, so the duration, size and
        // has-video values registered here apply only to this path.
        val source = DataSource.toDataSource(app, Uri.fromFile(File(root, path)))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The scan runs on background threads; the main looper is run until [done] or 20 s pass. */
    private fun waitFor(done: () -> Boolean) {
        // Unlike the detail test's waitFor, each round advances the looper clock by 100 ms so
        // delayed tasks also run, and a timeout throws IllegalStateException through check.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
