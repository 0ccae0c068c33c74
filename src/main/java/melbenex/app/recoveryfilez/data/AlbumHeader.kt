package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A date header row in an album detail list. Its [dateDisplay] is the group's date, so the screen
 * finds the files of a group by comparing dateDisplay; it is checked when all of them are.
 */
data class AlbumHeader(
    val idGroup: String,
    val nameGroup: String,
    val sizeGroup: Long,
    val title: String,
    val id: Long,
    val formatOfFile: FormatOfFile,
) : ItemFile() {
    override val name: String get() = nameGroup
    override val pathFile: String get() = "header:$idGroup"
    override val dateCreate: Long get() = id
    override val dateDisplay: String get() = idGroup
    override val sizeFile: Long get() = sizeGroup
    override val fileType: FileType get() = AllFile

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idGroup)
        dest.writeString(nameGroup)
        dest.writeLong(sizeGroup)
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
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                FormatOfFile.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<AlbumHeader?> = arrayOfNulls(size)
        }
    }
}
