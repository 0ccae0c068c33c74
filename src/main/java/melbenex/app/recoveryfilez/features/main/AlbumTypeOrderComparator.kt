/*
 * Sorts albums in ascending order of their album type's order value, lowest first.
 */
package melbenex.app.recoveryfilez.features.main

import melbenex.app.recoveryfilez.data.AlbumFile

class AlbumTypeOrderComparator() : Comparator<AlbumFile> {
    override fun compare(o1: AlbumFile, o2: AlbumFile): Int {
        return compareValues(o1.albumType.order, o2.albumType.order)
    }
}
