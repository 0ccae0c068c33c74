package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable

/** A found file that is neither a photo nor a video: document, audio, apk or other. */
data class OtherFile(
    override val name: String,
    override val pathFile: String,
    override val dateCreate: Long,
    override val dateDisplay: String,
    override val sizeFile: Long,
    override val fileType: FileType = OtherType,
    val formatOfFile: FormatOfFile = FormatOfFile.Unknown,
) : ItemFile() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(pathFile)
        dest.writeLong(dateCreate)
        dest.writeString(dateDisplay)
        dest.writeLong(sizeFile)
        dest.writeParcelable(fileType, flags)
        dest.writeString(formatOfFile.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtherFile> {
            override fun createFromParcel(parcel: Parcel): OtherFile = OtherFile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readParcelable(OtherFile::class.java.classLoader)!!,
                FormatOfFile.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<OtherFile?> = arrayOfNulls(size)
        }
    }
}
