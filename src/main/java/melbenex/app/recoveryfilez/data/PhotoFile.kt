/*
 * Describes one photo item and flattens it into a Parcel so it can pass between Android
 * components. CREATOR rebuilds the object by reading the fields back in exactly the order
 * writeToParcel writes them.
 */
package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable

data class PhotoFile(
    override val name: String,
    override val pathFile: String,
    override val dateCreate: Long,
    override val dateDisplay: String,
    override val sizeFile: Long,
    override val fileType: FileType = PhotoType
) : ItemFile() {

    /**
     * The field order here is the parcel layout: two strings, a long, a string, a long, then the
     * nested fileType parcelable. createFromParcel must read in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(pathFile)
        dest.writeLong(dateCreate)
        dest.writeString(dateDisplay)
        dest.writeLong(sizeFile)
        dest.writeParcelable(fileType,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoFile> {
            override fun createFromParcel(parcel: Parcel): PhotoFile {
                // The !! calls throw if a string or the type parcelable reads back as null.
                return PhotoFile(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readParcelable(PhotoFile::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PhotoFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
