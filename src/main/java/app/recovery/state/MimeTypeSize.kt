/*
 * Holds one category's file count, total size, two integer percentages, an icon and a color. The
 * companion defines six category name strings.
 */
package app.recovery.state

data class MimeTypeSize(
    val icon: Int,
    val type: String,
    val totalFile: Long,
    val totalSize: Long,
    val percentOnTotalStorage: Int,
    val percentOnUsageStorage: Int,
    val color: Int,
) {
    companion object {
        const val AUDIO = "audio"
        const val IMAGES = "images"
        const val VIDEOS = "videos"
        const val DOCUMENTS = "documents"
        const val ARCHIVES = "archives"
        const val OTHERS = "others"
    }
}
