/*
 * Checks the sort orders of the comparators used on the main screens. The albums hold photos whose
 * creation dates run from 0 to count-1, and the single photos are built with chosen dates. Both
 * album-count comparators must put the largest album first. Albums by type follow the order All,
 * Document, Audio, Apk, Other. All six item comparators must put the newest date first.
 */
package melbenex.app.recoveryfilez.features.main

import melbenex.app.recoveryfilez.data.AlbumFile
import melbenex.app.recoveryfilez.data.AlbumType
import melbenex.app.recoveryfilez.data.ItemFile
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.app.recoveryfilez.data.PhotoFile
import org.junit.Assert.assertEquals
import org.junit.Test

class ComparatorsTest {
    /**
     * The date is also used in the name and path, so photo(30) is p30.jpg with dateCreate 30.
     */
    private fun photo(dateCreate: Long) = PhotoFile("p$dateCreate.jpg", "/x/p$dateCreate.jpg", dateCreate, "", 1)

    private fun album(name: String, count: Int, type: AlbumType = AlbumType.Other) =
        AlbumFile(name, MutableList<ItemFile>(count) { photo(it.toLong()) }, type, OtherType)

    @Test
    fun albumsByItemCountPutTheLargestFirst() {
        // Counts 2, 5 and 0 sort to five, two, none, so the empty album comes last.
        val albums = listOf(album("two", 2), album("five", 5), album("none", 0))
        for (comparator in listOf(AlbumItemCountComparator(), AlbumItemCountReverseComparator())) {
            assertEquals(listOf("five", "two", "none"), albums.sortedWith(comparator).map { it.name })
        }
    }

    @Test
    fun albumsByTypeFollowTheTypeOrder() {
        val albums = listOf(album("o", 1, AlbumType.Other), album("a", 1, AlbumType.Apk), album("all", 1, AlbumType.All),
            album("d", 1, AlbumType.Document), album("au", 1, AlbumType.Audio))
        assertEquals(listOf("all", "d", "au", "a", "o"), albums.sortedWith(AlbumTypeOrderComparator()).map { it.name })
    }

    @Test
    fun itemsPutTheNewestFirst() {
        val items = listOf(photo(20), photo(30), photo(10))
        val comparators = listOf(ItemCreateTimeComparator(), ItemDateCreateComparator(), ItemDateOrderComparator(),
            ItemDateSortComparator(), ScanRecoveryFilesComparator(), ScanRestoredFilesComparator())
        for (comparator in comparators) {
            // Dates 20, 30 and 10 must come out as 30, 20, 10 under every comparator in the list.
            assertEquals(listOf(30L, 20L, 10L), items.sortedWith(comparator).map { it.dateCreate })
        }
    }
}
