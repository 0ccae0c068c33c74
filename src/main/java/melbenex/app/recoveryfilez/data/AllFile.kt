/*
 * Provides the FileType singleton for all files, with view type 3 and event suffix "all_". It
 * parcels as one placeholder int, which its creator reads back before returning the same object.
 */
package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable.Creator

object AllFile : FileType() {
    @JvmField
    val CREATOR: Creator<AllFile>

    init {
        CREATOR = object : Creator<AllFile> {
            override fun createFromParcel(parcel: Parcel): AllFile {
                parcel.readInt()

                return AllFile
            }

            override fun newArray(size: Int): Array<AllFile?> = arrayOfNulls(size)
        }
    }

    override val viewType = 3

    override val eventSuffix = "all_"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
