/*
 * Rewarded ad settings: wait and enable flags, a retry limit and retry intervals.
 */
package app.ads.config

data class RewardedAdConfig(
    val isWaitLoadToShow: Boolean,
    val isEnabled: Boolean,
    val maxRetryCount: Int,
    val retryIntervalSecondList: List<Long>
)
