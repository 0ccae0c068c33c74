/*
 * Interstitial ad settings parsed from JSON: session caps, intervals and retry. ads_per_session
 * and max_retry_count are read as Int, so a number with a fraction or outside Int range makes the
 * Moshi adapter throw instead of rounding.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterstitialAdConfigModel(
    @Json(name = "is_wait_load_to_show") val isWaitLoadToShow: Boolean? = null,
    @Json(name = "ads_per_session") val adsPerSession: Int? = null,
    @Json(name = "time_per_session") val timePerSession: Long? = null,
    @Json(name = "time_interval") val timeInterval: Long? = null,
    @Json(name = "time_interval_after_show_open_ad") val timeIntervalAfterShowOpenAd: Long? = null,
    @Json(name = "is_enable_retry") val isEnableRetry: Boolean? = null,
    @Json(name = "max_retry_count") val maxRetryCount: Int? = null,
    @Json(name = "retry_interval_second_list") val retryIntervalSecondList: List<Long>? = null
)
