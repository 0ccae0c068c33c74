/*
 * Orders items by creation date, newest first, by comparing the second argument to the first.
 */
package melbenex.app.recoveryfilez.features.main

import melbenex.app.recoveryfilez.data.ItemFile

class ItemCreateTimeComparator : Comparator<ItemFile> {
    override fun compare(o1: ItemFile, o2: ItemFile): Int {
        return compareValues(o2.dateCreate, o1.dateCreate)
    }
}
