/*
 * Singleton video file type with view type 2. Like the photo type, it writes one placeholder int
 * to a Parcel and unparcels to the same object.
 */
package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable

object VideoType : FileType() {
    override val viewType: Int = 2
    override val eventSuffix: String = "video_"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR = object : Parcelable.Creator<VideoType> {
        override fun createFromParcel(parcel: Parcel): VideoType {
            // Consumes the placeholder int so that whatever follows in the parcel, such as a
            // VideoFile duration, is read from the right position.
            parcel.readInt()
            return VideoType
        }

        override fun newArray(size: Int): Array<VideoType?> {
            return arrayOfNulls(size)
        }

    }
}
