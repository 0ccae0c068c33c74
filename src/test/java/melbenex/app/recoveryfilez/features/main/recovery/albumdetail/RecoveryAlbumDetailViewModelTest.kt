/*
 * Checks how the album detail view model filters a loaded album: a custom date range keeps files
 * from the start instant through the last millisecond of the end day, and the small-size filter
 * drops files below 256 KiB while counting them. Each test sets its filter fields first, then
 * `load` hands over the album and waits for the list state to succeed.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail

import android.os.Looper
import app.recovery.state.DataResult
import app.recovery.state.DateFilter
import app.recovery.state.SortType
import melbenex.app.recoveryfilez.data.AlbumFile
import melbenex.app.recoveryfilez.data.AlbumType
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.PhotoFile
import melbenex.app.recoveryfilez.data.PhotoType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The album detail list rules: custom date range bounds and the small-thumbnail filter. */
@RunWith(RobolectricTestRunner::class)
class RecoveryAlbumDetailViewModelTest {
    /**
     * One day in milliseconds, 86,400,000; dates and day labels are derived from it.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * Builds a photo under /x whose day label is the whole-day index, so a date of 100 days gives
     * "d100"; size defaults to 1 MiB.
     */
    private fun photo(name: String, date: Long, size: Long = 1024L * 1024) =
        PhotoFile(name, "/x/$name", date, "d${date / day}", size)

    /**
     * Pumps the main looper up to 200 times, sleeping 10 ms after each pass (about 2 s in all),
     * and returns the names of the first successful state; no success by then fails the test with
     * "no list".
     */
    private fun load(vm: RecoveryAlbumDetailViewModel, vararg files: ItemFile): List<String> {
        vm.generateItemFile(AlbumFile("a", files.toMutableList(), AlbumType.All, PhotoType))
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (vm.state.value as? DataResult.DataSuccess)?.let { r -> return r.data.map { it.name } }
            Thread.sleep(10)
        }
        error("no list")
    }

    @Test
    fun customRangeKeepsTheWholeEndDayAndNothingBeforeTheStart() {
        val start = 100 * day
        val end = 102 * day
        val vm = RecoveryAlbumDetailViewModel().apply {
            dateFilter = DateFilter.Custom; startDate = start; endDate = end; sortType = SortType.SizeAscending
        }
        // The four dates sit one millisecond either side of each bound: start − 1 falls before the
        // range, end + day − 1 is the last instant of the end day, and end + day is the next day.
        val names = load(vm, photo("before", start - 1), photo("first", start), photo("lastDay", end + day - 1),
            photo("after", end + day))
        // The photos share one size, so size ascending gives no fixed order; names are sorted
        // before comparing.
        assertEquals(listOf("first", "lastDay"), names.sorted())
    }

    @Test
    fun hidingSmallThumbnailsKeepsFilesOfTheMinimumSizeAndCountsTheSmallerOnes() {
        val now = System.currentTimeMillis()
        val vm = RecoveryAlbumDetailViewModel().apply { sizeFilterEnabled = true; sortType = SortType.SizeDescending }
        // 256 KiB is the boundary: 255 KiB counts as small and is hidden, while 256 KiB and 900
        // KiB stay in the list.
        val names = load(vm, photo("small", now - day, 255L * 1024), photo("edge", now - day, 256L * 1024),
            photo("big", now - day, 900L * 1024))
        // Size descending puts the 900 KiB photo ahead of the 256 KiB one.
        assertEquals(listOf("big", "edge"), names)
        assertEquals(1, vm.smallItemCount)
    }
}
