package melbenex.app.recoveryfilez.features.main.restored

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
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.fragment.ScreenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The restored-files tabs list what the restore folders hold; a confirmed delete removes the selected file. */
@RunWith(RobolectricTestRunner::class)
class RestoredScreenTest {
    private fun names(page: Fragment) =
        (page.requireView().findViewById<RecyclerView>(R.id.rv_file).adapter as androidx.recyclerview.widget.ListAdapter<*, *>)
            .currentList.map { File((it as ItemFile).pathFile).name }

    @Test
    fun tabsListRestoredFilesAndDeleteRemovesOne() {
        // The restore folders DCIM/iRecovery and Documents/iRecovery, in the storage root that holds them.
        val photoDir = File(StorageSharedViewModel.dcimRecoveryPath)
        HiltHostActivity.externalStorage(photoDir.parentFile!!.parentFile!!)
        fun file(dir: String, name: String) = File(dir, name).apply { parentFile!!.mkdirs(); writeText(name) }
        val kept = file(photoDir.path, "kept.jpg")
        val gone = file(photoDir.path, "gone.jpg")
        file(StorageSharedViewModel.documentsRecoveryPath, "notes.pdf")

        val host = RestoredHostFragment.newInstance(ScreenType.RestoredPhoto)
        HiltHostActivity.host(host)
        val pages = HiltHostActivity.waitFor {
            val pager = host.childFragmentManager.fragments.filterIsInstance<RestoredPagerFragment>().firstOrNull()
            pager?.childFragmentManager?.fragments?.takeIf { it.size == 3 && it.all { p -> p.view != null } }
        }
        val photos = pages.first { it is RestoredPhotoFragment }
        HiltHostActivity.waitFor { names(photos).takeIf { it.size == 2 } }
        assertEquals(setOf("kept.jpg", "gone.jpg"), names(photos).toSet())

        // Select gone.jpg, then confirm the delete dialog of the host.
        val list = photos.requireView().findViewById<RecyclerView>(R.id.rv_file)
        list.findViewHolderForAdapterPosition(names(photos).indexOf("gone.jpg"))!!.itemView
            .findViewById<View>(R.id.img_cb_photo).performClick()
        host.viewModel.sendEvent(RestoredAction.DismissDialog.INSTANCE)
        HiltHostActivity.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            .findViewById<View>(R.id.tv_delete).performClick()

        HiltHostActivity.waitFor { names(photos).takeIf { it == listOf("kept.jpg") } }
        assertFalse(gone.exists())
        assertTrue(kept.exists())

        // The other tab lists the document of Documents/iRecovery; the video tab stays empty.
        pages.first().requireParentFragment().requireView().findViewById<ViewPager2>(R.id.view_pager2).currentItem = 2
        HiltHostActivity.waitFor { names(pages.first { it is RestoredOtherFragment }).takeIf { it == listOf("notes.pdf") } }
        assertEquals(emptyList<String>(), names(pages.first { it is RestoredVideoFragment }))
    }
}
