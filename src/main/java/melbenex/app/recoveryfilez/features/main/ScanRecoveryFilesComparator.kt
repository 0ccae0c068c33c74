/*
 * Orders items by dateCreate, newest first, because the arguments to compareValues are swapped.
 */
package melbenex.app.recoveryfilez.features.main

import melbenex.app.recoveryfilez.data.ItemFile

class ScanRecoveryFilesComparator : Comparator<ItemFile> {
    override fun compare(
        o1: ItemFile,
        o2: ItemFile
    ): Int = compareValues(o2.dateCreate, o1.dateCreate)
}
