/*
 * Drives the restored-files screen in a host activity over real folders: files written to the DCIM
 * and Documents restore paths must show up in the photo and other tabs. `open` points external
 * storage at the folders' root, writes the files, hosts the fragment and waits until all three
 * pager pages have views and the photo list is filled. The tests then tap through the list and
 * dialogs, and `cleanUp` deletes both folders after each test.
 */
package melbenex.app.recoveryfilez.features.main.restored

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.restored.other.RestoredOtherFragment
import app.restored.photo.RestoredPhotoFragment
import app.restored.video.RestoredVideoFragment
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.features.main.HiltHostActivity
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.app.recoveryfilez.customviews.ToolbarLayout
import melbenex.app.recoveryfilez.features.main.restored.detail.photo.RestoredPhotoDetailFragment
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** The restored-files tabs list what the restore folders hold; a confirmed delete removes the selected file. */
@RunWith(RobolectricTestRunner::class)
class RestoredScreenTest {
    /**
     * Reads the list the tab's `rv_file` adapter currently shows and reduces each item's path to
     * its file name.
     */
    private fun names(page: Fragment) =
        (page.requireView().findViewById<RecyclerView>(R.id.rv_file).adapter as androidx.recyclerview.widget.ListAdapter<*, *>)
            .currentList.map { File((it as ItemFile).pathFile).name }

    /**
     * The restore folders sit at fixed paths, so files left behind would show up in the next
     * test's lists.
     */
    @After
    fun cleanUp() {
        File(StorageSharedViewModel.dcimRecoveryPath).deleteRecursively()
        File(StorageSharedViewModel.documentsRecoveryPath).deleteRecursively()
    }

    /** Hosts [host] over the restore folders holding [photos] and a document; returns the three tab pages. */
    private fun open(host: RestoredHostFragment, vararg photos: String): List<Fragment> {
        // The safe-click time stamp is a static that outlives other tests; Robolectric's clock starts again.
        ReflectionHelpers.setStaticField(Class.forName("melbenex.recoveryfilez.ViewKtKt"), "lastClickTime", 0L)
        // The restore folders DCIM/iRecovery and Documents/iRecovery, in the storage root that holds them.
        val photoDir = File(StorageSharedViewModel.dcimRecoveryPath)
        // The storage root is two levels above the photo folder, the parent of DCIM.
        HiltHostActivity.externalStorage(photoDir.parentFile!!.parentFile!!)
        // Creates any missing parent folders and writes the file's own name as its content, so
        // every file is non-empty.
        fun file(dir: String, name: String) = File(dir, name).apply { parentFile!!.mkdirs(); writeText(name) }
        photos.forEach { file(photoDir.path, it) }
        file(StorageSharedViewModel.documentsRecoveryPath, "restored-notes.pdf")
        HiltHostActivity.host(host)
        // Waits until the pager fragment holds three child pages and each has created its view.
        val pages = HiltHostActivity.waitFor {
            val pager = host.childFragmentManager.fragments.filterIsInstance<RestoredPagerFragment>().firstOrNull()
            pager?.childFragmentManager?.fragments?.takeIf { it.size == 3 && it.all { p -> p.view != null } }
        }
        // Only returns once the photo tab shows exactly as many entries as photos were written.
        HiltHostActivity.waitFor { names(pages.first { it is RestoredPhotoFragment }).takeIf { it.size == photos.size } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps in the clock's first 500 ms are ignored
        return pages
    }

    @Test
    fun tabsListRestoredFilesAndDeleteRemovesOne() {
        val host = RestoredHostFragment.newInstance(ScreenType.RestoredPhoto)
        val pages = open(host, "restored-kept.jpg", "restored-gone.jpg")
        val photos = pages.first { it is RestoredPhotoFragment }
        val kept = File(StorageSharedViewModel.dcimRecoveryPath, "restored-kept.jpg")
        val gone = File(StorageSharedViewModel.dcimRecoveryPath, "restored-gone.jpg")
        assertEquals(setOf("restored-kept.jpg", "restored-gone.jpg"), names(photos).toSet())

        // Select restored-gone.jpg, then confirm the delete dialog of the host.
        val list = photos.requireView().findViewById<RecyclerView>(R.id.rv_file)
        // Finds the row by the file's index in the current list, as the order on screen is not
        // fixed by the test, and taps its checkbox to select it.
        list.findViewHolderForAdapterPosition(names(photos).indexOf("restored-gone.jpg"))!!.itemView
            .findViewById<View>(R.id.img_cb_photo).performClick()
        // After this event the test waits for the latest dialog that is showing and uses its
        // `tv_delete` button as the confirmation.
        host.viewModel.sendEvent(RestoredAction.DismissDialog.INSTANCE)
        val confirm = HiltHostActivity.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // taps under 500 ms apart are ignored
        confirm.findViewById<View>(R.id.tv_delete).performClick()

        // The delete is done when the list holds only the kept file; the disk checks then show
        // that only the selected file was removed.
        HiltHostActivity.waitFor { names(photos).takeIf { it == listOf("restored-kept.jpg") } }
        assertFalse(gone.exists())
        assertTrue(kept.exists())

        // The other tab lists the document of Documents/iRecovery; the video tab stays empty.
        pages.first().requireParentFragment().requireView().findViewById<ViewPager2>(R.id.view_pager2).currentItem = 2
        HiltHostActivity.waitFor { names(pages.first { it is RestoredOtherFragment }).takeIf { it == listOf("restored-notes.pdf") } }
        // No video files were written, so that tab's list stays empty.
        assertEquals(emptyList<String>(), names(pages.first { it is RestoredVideoFragment }))
    }

    @Test
    fun tappingARestoredPhotoOpensItsDetail() {
        val host = RestoredHostFragment.newInstance(ScreenType.RestoredPhoto)
        val photos = open(host, "restored-one.jpg").first { it is RestoredPhotoFragment }
        // Tapping the first row's item view, not its checkbox, opens the detail.
        photos.requireView().findViewById<RecyclerView>(R.id.rv_file).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The detail is added to the host's child fragment manager; the test waits until it is
        // resumed before reading its toolbar.
        val detail = HiltHostActivity.waitFor { host.childFragmentManager.fragments.filterIsInstance<RestoredPhotoDetailFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val bar = detail.requireView().findViewById<ToolbarLayout>(R.id.toolbar_layout)
        // The toolbar title is the file name, and its right-hand icon is visible.
        assertEquals("restored-one.jpg", bar.tvTitle.text.toString())
        assertEquals(View.VISIBLE, bar.ivRight.visibility)
    }
}
