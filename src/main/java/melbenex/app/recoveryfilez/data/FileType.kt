/*
 * Base for parcelable file kinds, each supplying a view type and an event suffix.
 */
package melbenex.app.recoveryfilez.data

import android.os.Parcelable

sealed class FileType : Parcelable {
    abstract val viewType: Int

    abstract val eventSuffix: String
}
