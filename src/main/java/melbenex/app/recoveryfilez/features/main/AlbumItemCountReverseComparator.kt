/*
 * Sorts albums in descending order of item file count, so the fullest album comes first.
 */
package melbenex.app.recoveryfilez.features.main

import melbenex.app.recoveryfilez.data.AlbumFile

class AlbumItemCountReverseComparator : Comparator<AlbumFile> {
    override fun compare(o1: AlbumFile, o2: AlbumFile): Int {
        return compareValues(o2.itemFiles.size, o1.itemFiles.size)
    }
}
