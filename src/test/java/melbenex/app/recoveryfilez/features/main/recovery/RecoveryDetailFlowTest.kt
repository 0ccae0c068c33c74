/*
 * Runs album-detail scenarios against the real app. Each test calls openAlbum, which writes two
 * files into a fresh temporary external-storage root, grants storage access, switches remote
 * config to the album flow, opens the photo recovery host in MainActivity, scans and opens the All
 * album. The tests then work dialogs and buttons through click, which steps the looper clock past
 * the click guard. They use waitFor to poll the main looper while background scans, restores and
 * deletes finish. The host and detail fields are set only by openAlbum, so every test must call it
 * first.
 */
package melbenex.app.recoveryfilez.features.main.recovery

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.album.photo.AlbumPhotoFragment
import app.recovery.state.AlbumScanState
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.data.AlbumHeader
import melbenex.app.recoveryfilez.data.AlbumType
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.dialog.FilterItemDialogFragment
import melbenex.app.recoveryfilez.dialog.SetTimeFilterDialogFragment
import melbenex.app.recoveryfilez.dialog.SortItemDialogFragment
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.app.recoveryfilez.features.main.MainEvent
import melbenex.app.recoveryfilez.features.main.recovery.detai.photo.RecoveryPhotoDetailFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import tools.RemoteConfigValues
import java.io.File
import java.time.Duration

/**
 * Album detail, photo preview, restore and delete through the real App, graph, MainActivity,
 * recovery host and scan.
 */
@RunWith(RobolectricTestRunner::class)
class RecoveryDetailFlowTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * One day in milliseconds is 86,400,000. In file, Int times Long gives a Long, so 60 days is
     * 5,184,000,000 ms with no overflow.
     */
    private val day = 24 * 60 * 60 * 1000L
    /**
     * JUnit makes a new instance for each test, so this initializer empties the folder and points
     * external storage at it before every test.
     */
    private val root = File(System.getProperty("java.io.tmpdir"), "irecovery-test-storage").also {
        it.deleteRecursively()
        ShadowEnvironment.setExternalStorageDirectory(it.toPath())
    }
    private lateinit var host: RecoveryHostFragment

    /**
     * The album-flow config activated in openAlbum is undone after each test so it cannot reach
     * later tests.
     */
    @After
    fun tearDown() = RemoteConfigValues.reset()
    private lateinit var detail: AlbumPhotoFragment

    /**
     * Creates parent folders, writes a small text body and backdates the modification time by
     * daysAgo days, which the date groups and the week filter in these tests depend on.
     */
    private fun file(path: String, daysAgo: Int) = File(root, path).apply {
        parentFile!!.mkdirs(); writeText("data of $path"); setLastModified(System.currentTimeMillis() - daysAgo * day)
    }

    /**
     * Polls for up to 15 s of wall time. The sleep gives background threads time to progress
     * between looper runs, and the final assertion fails with "timed out" if done never became
     * true.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /**
     * Header rows become "#", so the expected lists show both the file order and where each date
     * group starts.
     */
    private fun names() = detail.recoveryAlbumDetailAdapter.currentList.map { if (it is AlbumHeader) "#" else it.name }

    /**
     * Idling after the click runs whatever the click posted, so the caller sees its effect.
     */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // clicks under 500 ms apart are ignored
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openAlbum() {
        // The safe-click stamp is static and outlives a test, while the clock starts again per test.
        Class.forName("melbenex.recoveryfilez.ViewKtKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Restored files land here, so the folder is emptied and the restore assertions count only
        // this test's files.
        File(StorageSharedViewModel.dcimRecoveryPath).deleteRecursively()
        file("DCIM/.thumbnails/new.jpg", 1)
        // A one-day-old file under .thumbnails and a sixty-day-old .trashed- file are the two
        // photos the scan finds, and they fall in different date groups.
        file("Pictures/.trashed-1700000000-old.jpg", 60)
        ShadowEnvironment.addExternalDir("emulated")
        val op = AppOpsManager.permissionToOpCode(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Marks the all-files-access app op as allowed for this uid and package, which is what the
        // platform reports for an external storage manager.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(op, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The album screens, not the list screen that remote config picks by default.
        RemoteConfigValues.activate(app.remoteConfigRepository, """{"app_config_v2": {"is_enable_recovery_album_flow": true}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        activity.viewModel.sendEvent(MainEvent.OpenRecoveryFlow(ScreenType.RecoveryAlbumPhoto))
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) is RecoveryHostFragment }
        host = activity.supportFragmentManager.findFragmentById(R.id.main_feature_container) as RecoveryHostFragment
        // ViewModelProvider(host) returns the StorageSharedViewModel held in host's
        // ViewModelStore, creating it there if there is none.
        val storage = ViewModelProvider(host)[StorageSharedViewModel::class.java]
        storage.scanRecoveryFiles(PhotoType)
        waitFor { storage.recoveryAlbumsState.value is AlbumScanState.Complete }
        // first throws if the scan produced no album of type All.
        val album = (storage.recoveryAlbumsState.value as AlbumScanState.Complete).albumFiles.first { it.albumType == AlbumType.All }
        host.viewModel.sendEvent(RecoveryDetailAction.OpenAlbumDetail(album))
        waitFor { host.childFragmentManager.fragments.any { it is AlbumPhotoFragment && it.isResumed } }
        detail = host.childFragmentManager.fragments.first { it is AlbumPhotoFragment } as AlbumPhotoFragment
        // The adapter's list fills in after the detail screen resumes, so the assertions wait for
        // rows.
        waitFor { detail.recoveryAlbumDetailAdapter.currentList.isNotEmpty() }
    }

    @Test
    fun albumDetailGroupsByDateFiltersSortsAndSelectsAll() {
        openAlbum()
        // Newest first: a header and new.jpg, then a header and the old trashed file.
        assertEquals(listOf("#", "new.jpg", "#", ".trashed-1700000000-old.jpg"), names())

        click(detail.binding.filterItemTextView)
        val filter = detail.childFragmentManager.fragments.first { it is FilterItemDialogFragment } as FilterItemDialogFragment
        click(filter.requireView().findViewById(R.id.tv_filter_within_a_week))
        click(filter.requireView().findViewById(R.id.tv_done))
        // The within-a-week filter keeps the one-day-old file and drops the sixty-day-old one
        // along with its header.
        waitFor { names() == listOf("#", "new.jpg") }

        click(detail.binding.sortItemTextView)
        val sort = detail.childFragmentManager.fragments.first { it is SortItemDialogFragment } as SortItemDialogFragment
        click(sort.requireView().findViewById(R.id.layout_sort_small_to_large))
        click(sort.requireView().findViewById(R.id.tv_done))
        // After small-to-large sorting, the remaining file is expected with no date header.
        waitFor { names() == listOf("new.jpg") }

        click(detail.binding.selectAllLayout)
        assertTrue(detail.recoveryAlbumDetailAdapter.currentList.all { it.isChecked })
        // The toolbar state is expected to be the pair (true, 1) once the single visible row is
        // checked.
        assertEquals(true to 1, detail.recoveryHostViewModel.toolbarStateFlow.value)
    }

    @Test
    fun customRangeWithUnmovedWheelsFiltersByTheDatesShown() {
        openAlbum()
        click(detail.binding.filterItemTextView)
        val filter = detail.childFragmentManager.fragments.first { it is FilterItemDialogFragment } as FilterItemDialogFragment
        click(filter.requireView().findViewById(R.id.tv_filter_customize))
        // OK on the start-date picker, then on the end-date picker, without turning a wheel.
        repeat(2) {
            // The end-date picker is added after the start-date one, so last picks the picker now
            // on screen.
            waitFor { filter.childFragmentManager.fragments.any { it is SetTimeFilterDialogFragment && it.isResumed } }
            click(filter.childFragmentManager.fragments.last { it is SetTimeFilterDialogFragment }.requireView().findViewById(R.id.tv_ok))
        }
        fun label(id: Int) = filter.requireView().findViewById<android.widget.TextView>(id).text.toString()
        assertEquals("2000-01-01" to "Today", label(R.id.tv_custom_start_time) to label(R.id.tv_custom_end_time))
        click(filter.requireView().findViewById(R.id.tv_done))
        // A range from 2000-01-01 to today covers files one and sixty days old, so both rows and
        // both headers come back.
        waitFor { names() == listOf("#", "new.jpg", "#", ".trashed-1700000000-old.jpg") }
    }

    @Test
    fun tappingAPhotoOpensItsPreviewWhichRestoresIt() {
        openAlbum()
        // Position 1 is new.jpg because position 0 is its date header; the !! fails if that row
        // has not been laid out.
        val row = detail.binding.fileRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        click(row)
        waitFor { host.childFragmentManager.fragments.any { it is RecoveryPhotoDetailFragment && it.isResumed } }
        val preview = host.childFragmentManager.fragments.first { it is RecoveryPhotoDetailFragment } as RecoveryPhotoDetailFragment
        assertEquals("new.jpg", preview.itemFile.name)

        // Restore from the preview completes on the detail flow and opens restore-complete "from detail".
        click(preview.requireView().findViewById(R.id.tv_restore))
        waitFor { host.childFragmentManager.fragments.any { it is RestoreCompleteDialogFragment && it.isFromDetail } }
        // The preview's restore puts a file named new.jpg in the recovery folder.
        assertTrue(File(StorageSharedViewModel.dcimRecoveryPath, "new.jpg").exists())
    }

    @Test
    fun restoringTheSelectionMovesTheFilesAndShowsRestoreComplete() {
        openAlbum()
        click(detail.binding.selectAllLayout)
        click(detail.binding.toolbarLayout.tvRight)
        waitFor { host.childFragmentManager.fragments.any { it is RestoreCompleteDialogFragment } }
        val restored = File(StorageSharedViewModel.dcimRecoveryPath)
        // Both files are restored, and the trashed file comes back without the .trashed-… part of
        // its name.
        assertEquals(setOf("new.jpg", "old.jpg"), restored.list()!!.toSet())
        // The source file is gone, so restoring moves files rather than copying them.
        assertFalse(File(root, "DCIM/.thumbnails/new.jpg").exists())
    }

    @Test
    fun deleteForeverAsksThenRemovesTheFiles() {
        openAlbum()
        click(detail.binding.selectAllLayout)
        click(detail.binding.deleteImage)
        // The latest dialog is the delete confirmation opened by deleteImage.
        val confirm = ShadowDialog.getLatestDialog()
        click(confirm.findViewById(R.id.tv_delete))
        waitFor { detail.recoveryAlbumDetailAdapter.currentList.isEmpty() }
        // Both source files are removed from storage, not just from the list.
        assertFalse(File(root, "DCIM/.thumbnails/new.jpg").exists())
        assertFalse(File(root, "Pictures/.trashed-1700000000-old.jpg").exists())
    }
}
