/*
 * Singleton photo file type that writes one placeholder int to a Parcel and always unparcels to
 * this same object.
 */
package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable

object PhotoType : FileType() {
    override val viewType: Int = 1
    override val eventSuffix: String = "photo_"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR = object : Parcelable.Creator<PhotoType> {
        override fun createFromParcel(parcel: Parcel): PhotoType {
            // The int is read and discarded so the parcel position matches what writeToParcel
            // wrote. Returning the singleton keeps identity checks such as fileType == PhotoType
            // working.
            parcel.readInt()
            return PhotoType
        }

        override fun newArray(size: Int): Array<PhotoType?> {
            return arrayOfNulls(size)
        }

    }
}
