/*
 * App-open ad settings parsed from JSON; absent keys stay null, and the repository maps a
 * no-argument instance when the source has none.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppOpenAdConfigModel(
    @Json(name = "time_millis_delay_before_show") val timeMillisDelayBeforeShow: Long? = null,
    @Json(name = "time_interval") val timeInterval: Long? = null,
    @Json(name = "is_enable_retry") val isEnableRetry: Boolean? = null,
    @Json(name = "max_retry_count") val maxRetryCount: Int? = null,
    @Json(name = "retry_interval_second_list") val retryIntervalSecondList: List<Long>? = null
)
