/*
 * Checks AlbumFile.getAlbumName against a plain Application's string resources. The Document,
 * Other and All albums expect texts that differ from the names they were built with, while the
 * last case expects its own given name back.
 */
package melbenex.app.recoveryfilez.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Album names come from the app's string resources, linked by aapt and read through R. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumFileNameTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun albumNamesComeFromTheStringResources() {
        assertEquals("Documents", AlbumFile("docs", mutableListOf(), AlbumType.Document, OtherType).getAlbumName(context))
        assertEquals("Other files", AlbumFile("misc", mutableListOf(), AlbumType.Other, OtherType).getAlbumName(context))
        assertEquals("All", AlbumFile("everything", mutableListOf(), AlbumType.All, PhotoType).getAlbumName(context))
        // This album has the Other type and PhotoType. Here the expected text equals the album's
        // name, unlike the three cases above.
        assertEquals("Camera", AlbumFile("Camera", mutableListOf(), AlbumType.Other, PhotoType).getAlbumName(context))
    }
}
