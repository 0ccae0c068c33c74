/*
 * Describes one video item, which has the photo fields plus a duration, and parcels it the same
 * way. writeToParcel sets the field order, and CREATOR rebuilds the object by reading that order
 * back.
 */
package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable

data class VideoFile(
    override val name: String,
    override val pathFile: String,
    override val dateCreate: Long,
    override val dateDisplay: String,
    override val sizeFile: Long,
    override val fileType: FileType = VideoType,
    val duration: Long,
) : ItemFile() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(pathFile)
        dest.writeLong(dateCreate)
        dest.writeString(dateDisplay)
        dest.writeLong(sizeFile)
        dest.writeParcelable(fileType,flags)
        // duration is written last, after the nested fileType, so the reader can only reach it
        // once that parcelable has been fully consumed.
        dest.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoFile> {
            override fun createFromParcel(parcel: Parcel): VideoFile {
                // Arguments are positional and follow the constructor order, with duration last.
                // readParcelable uses this class's loader to find the fileType's CREATOR.
                return VideoFile(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readParcelable(VideoFile::class.java.classLoader)!!,
                    parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<VideoFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
