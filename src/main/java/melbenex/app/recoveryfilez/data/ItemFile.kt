package melbenex.app.recoveryfilez.data

import android.os.Parcelable

/** A file found by a scan or among the restored files; the screens tick [isChecked] to select it. */
abstract class ItemFile : Parcelable {
    abstract val name: String
    abstract val pathFile: String
    abstract val dateCreate: Long
    abstract val dateDisplay: String
    abstract val sizeFile: Long
    abstract val fileType: FileType

    /** Stable RecyclerView id of this row, taken from its path (headers have their own paths). */
    val adapterItemId: Long get() = pathFile.hashCode().toLong()

    var isChecked: Boolean = false

    /** False while a restore is moving the file away; set back to true if the restore fails. */
    var exists: Boolean = true

    /** True for the first item under its date header in a list. */
    var isFistItemInList: Boolean = false
}
