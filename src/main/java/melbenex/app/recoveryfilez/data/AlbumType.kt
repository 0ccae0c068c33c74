/*
 * Defines five album categories as parcelable singletons, each with a fixed order rank from 0 for
 * All to 4 for Other. When parcelled, each object writes one int. Its CREATOR reads one int back,
 * discards it, and returns the existing singleton instead of a new instance. Writes and reads must
 * stay paired one to one, or any data parcelled after an AlbumType would be read from the wrong
 * offset.
 */
package melbenex.app.recoveryfilez.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class AlbumType : Parcelable {
    object All : AlbumType() {
        @JvmField
        val CREATOR: Creator<All>

        init {
            CREATOR = object : Creator<All> {
                // Returning All itself instead of building a new object keeps a single instance,
                // so equality and when-branches on AlbumType still work after a round trip.
                override fun createFromParcel(parcel: Parcel): All {
                    parcel.readInt()

                    return All
                }

                override fun newArray(size: Int): Array<All?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The ranks differ across the five objects, so comparing by order puts All (0) before
         * Document (1) and leaves Other (4) last.
         */
        override val order = 0

        override fun describeContents() = 0

        /**
         * The written int is only a marker: createFromParcel ignores its value, but the amount
         * written must match the amount it reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Document : AlbumType() {
        @JvmField
        val CREATOR: Creator<Document>

        init {
            CREATOR = object : Creator<Document> {
                override fun createFromParcel(parcel: Parcel): Document {
                    parcel.readInt()

                    return Document
                }

                override fun newArray(size: Int): Array<Document?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override val order = 1

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Audio : AlbumType() {
        @JvmField
        val CREATOR: Creator<Audio>

        init {
            CREATOR = object : Creator<Audio> {
                override fun createFromParcel(parcel: Parcel): Audio {
                    parcel.readInt()

                    return Audio
                }

                override fun newArray(size: Int): Array<Audio?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override val order = 2

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Apk : AlbumType() {
        @JvmField
        val CREATOR: Creator<Apk>

        init {
            CREATOR = object : Creator<Apk> {
                override fun createFromParcel(parcel: Parcel): Apk {
                    parcel.readInt()

                    return Apk
                }

                override fun newArray(size: Int): Array<Apk?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override val order = 3

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Other : AlbumType() {
        @JvmField
        val CREATOR: Creator<Other>

        init {
            CREATOR = object : Creator<Other> {
                override fun createFromParcel(parcel: Parcel): Other {
                    parcel.readInt()

                    return Other
                }

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override val order = 4

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Each subtype supplies a fixed rank, and the five shown use 0 through 4 with no repeats.
     */
    abstract val order: Int
}
