/*
 * Native ad retry settings parsed from JSON, with the same three keys and types as the banner
 * model.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NativeAdConfigModel(
    @Json(name = "is_enable_retry") val isEnableRetry: Boolean? = null,
    @Json(name = "max_retry_count") val maxRetryCount: Int? = null,
    @Json(name = "retry_interval_second_list") val retryIntervalSecondList: List<Long>? = null
)
