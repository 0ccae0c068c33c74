/*
 * Holds a named, typed group of item files and works out the label the album shows.
 */
package melbenex.app.recoveryfilez.data

import android.content.Context
import melbenex.recoverdeletedphotosvideo.irecovery.R

data class AlbumFile(
    var name: String,
    var itemFiles: MutableList<ItemFile>,
    var albumType: AlbumType,
    val fileType: FileType,
) {
    var childViewType: AlbumChildViewType = AlbumChildViewType.Title

    /**
     * OtherType albums take a resource string chosen by albumType and ignore name. For other file
     * types, an All album shows the shared string and every other album shows its own name.
     */
    fun getAlbumName(context: Context): String = when {
        fileType == OtherType -> when (albumType) {
            AlbumType.Document -> context.getString(R.string.all_document)
            AlbumType.Audio -> context.getString(R.string.all_audio)
            AlbumType.Apk -> context.getString(R.string.all_apk)
            else -> context.getString(R.string.all_other)
        }

        albumType == AlbumType.All -> context.getString(R.string.all)
        else -> name
    }

}
