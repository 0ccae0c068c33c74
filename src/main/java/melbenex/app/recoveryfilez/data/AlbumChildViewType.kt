/*
 * Defines two parcelable singletons, Title and Content. When written to a Parcel, each one writes
 * a single placeholder int. Its creator reads that int back and returns the same singleton, so
 * identity checks still hold after unparceling.
 */
package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class AlbumChildViewType : Parcelable {
    object Title : AlbumChildViewType() {
        @JvmField
        val CREATOR: Creator<Title>

        init {
            CREATOR = object : Creator<Title> {
                override fun createFromParcel(parcel: Parcel): Title {
                    // Reads the int that writeToParcel wrote so the parcel's read position stays
                    // aligned for whatever follows. The value itself is ignored.
                    parcel.readInt()

                    return Title
                }

                override fun newArray(size: Int): Array<Title?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Content : AlbumChildViewType() {
        @JvmField
        val CREATOR: Creator<Content>

        init {
            CREATOR = object : Creator<Content> {
                override fun createFromParcel(parcel: Parcel): Content {
                    parcel.readInt()

                    return Content
                }

                override fun newArray(size: Int): Array<Content?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
