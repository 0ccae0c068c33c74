package app.ads.config

/** At most [maxClickCount] ad clicks within [resetDuration] seconds, else ads stop for [blockDuration] seconds. */
data class AdClickLimitConfig(
    val maxClickCount: Int,
    val resetDuration: Long,
    val blockDuration: Long
)
