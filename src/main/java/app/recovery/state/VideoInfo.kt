package app.recovery.state

data class VideoInfo(
    val videoDuration: Long,
    val videoWidth: Int,
    val videoHeight: Int,
    val corrupted: Boolean
) {
    /**
     * Any zero or negative duration, width or height makes the video invalid.
     */
    fun isValidVideo(): Boolean {
        return videoDuration > 0 && videoWidth > 0 && videoHeight > 0 && corrupted
    }

    override fun toString(): String {
        return "ExtractedVideoInfo(videoDuration=$videoDuration, videoWidth=$videoWidth, videoHeight=$videoHeight, corrupted=$corrupted)"
    }
}
