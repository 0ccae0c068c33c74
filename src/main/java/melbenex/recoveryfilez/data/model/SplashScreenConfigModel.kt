/*
 * Splash screen settings parsed from JSON. They cover wait limits around the app-open ad and the
 * ad types for first and later opens. Retry uses one fixed delay instead of the per-attempt list
 * the other models carry.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ad_type_first_open and ad_type stay raw strings here; giving them meaning is left to the splash
 * screen mapper.
 */
@JsonClass(generateAdapter = true)
data class SplashScreenConfigModel(
    @Json(name = "max_time_to_wait_app_open_ad") val maxTimeToWaitAppOpenAd: Long? = null,
    @Json(name = "time_skip_app_open_ad_when_not_available") val timeSkipAppOpenAdWhenNotAvailable: Long? = null,
    @Json(name = "ad_type_first_open") val adTypeFirstOpen: String? = null,
    @Json(name = "ad_type") val adType: String? = null,
    @Json(name = "min_time_wait_progress_before_show_ad") val minTimeWaitProgressBeforeShowAd: Long? = null,
    @Json(name = "is_enable_retry") val isEnableRetry: Boolean? = null,
    @Json(name = "max_retry_count") val maxRetryCount: Int? = null,
    @Json(name = "retry_fixed_delay") val retryFixedDelay: Long? = null,
    @Json(name = "is_load_before_eu_consent") val isLoadBeforeEuConsent: Boolean? = null
)
