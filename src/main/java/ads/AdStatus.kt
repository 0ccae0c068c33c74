package ads

import melbenex.recoveryfilez.domain.data.AdPlaceName

/** The progress of one ad, by its place ([id]), as a screen that waits on it (the splash) follows it. */
sealed class AdStatus {
    abstract val id: AdPlaceName

    data class Loaded(override val id: AdPlaceName) : AdStatus()

    /** The ad is on screen. */
    data class Started(override val id: AdPlaceName) : AdStatus()

    data class Failed(override val id: AdPlaceName) : AdStatus()

    data class Closed(override val id: AdPlaceName) : AdStatus()
}
