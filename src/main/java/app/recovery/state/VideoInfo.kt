package app.recovery.state

data class VideoInfo(
    val videoDuration: Long,
    val videoWidth: Int,
    val videoHeight: Int,
    val hasVideo: Boolean
) {
    /**
     * Any zero or negative duration, width or height, or no video track, makes the video invalid.
     */
    fun isValidVideo(): Boolean {
        return videoDuration > 0 && videoWidth > 0 && videoHeight > 0 && hasVideo
    }

    override fun toString(): String {
        return "ExtractedVideoInfo(videoDuration=$videoDuration, videoWidth=$videoWidth, videoHeight=$videoHeight, hasVideo=$hasVideo)"
    }
}
