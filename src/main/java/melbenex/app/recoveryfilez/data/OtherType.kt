/*
 * Singleton file type with view type 3 and event suffix "other_", parcelled as one int that
 * unparcelling reads back to return the same object.
 */
package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable

object OtherType : FileType() {
    override val viewType: Int
        get() = 3
    override val eventSuffix: String
        get() = "other_"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField val CREATOR: Parcelable.Creator<OtherType> = OtherTypeCreator()

    class OtherTypeCreator : Parcelable.Creator<OtherType> {
        override fun createFromParcel(parcel: Parcel): OtherType {
            // Reads and ignores the int from writeToParcel, keeping the parcel position aligned.
            parcel.readInt()
            return OtherType
        }

        override fun newArray(size: Int): Array<OtherType?> {
            return arrayOfNulls(size)
        }
    }
}
