/*
 * Rewarded interstitial settings, with the same four fields as RewardedAdConfig.
 */
package app.ads.config

data class RewardedInterstitialAdConfig(
    val isWaitLoadToShow: Boolean,
    val isEnabled: Boolean,
    val maxRetryCount: Int,
    val retryIntervalSecondList: List<Long>
)
