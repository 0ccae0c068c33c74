package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The date header row of an album-detail list: [title] is the date shown, and the files under it
 * carry the same [dateDisplay]. Ticking it selects the files of its date.
 */
data class AlbumHeader(
    val idGroup: String,
    val nameGroup: String,
    val sizeGroup: Int,
    val title: String,
    val id: Long,
    val formatOfFile: FormatOfFile = FormatOfFile.Unknown,
) : ItemFile() {
    override val name: String get() = nameGroup
    override val pathFile: String get() = idGroup
    override val dateCreate: Long get() = id
    override val dateDisplay: String get() = title
    override val sizeFile: Long get() = sizeGroup.toLong()
    override val fileType: FileType get() = AllFile

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idGroup)
        dest.writeString(nameGroup)
        dest.writeInt(sizeGroup)
        dest.writeString(title)
        dest.writeLong(id)
        dest.writeString(formatOfFile.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlbumHeader> {
            override fun createFromParcel(parcel: Parcel): AlbumHeader = AlbumHeader(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                FormatOfFile.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<AlbumHeader?> = arrayOfNulls(size)
        }
    }
}
