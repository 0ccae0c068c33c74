/*
 * Ad-click limit settings parsed from JSON; the repository maps a no-argument instance, with every
 * field null, when the source has none.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreventAdClickConfigModel(
    @Json(name = "max_ad_click_per_session") val maxAdClickPerSession: Int? = null,
    @Json(name = "time_per_session") val timePerSession: Long? = null,
    @Json(name = "time_disable_ads_when_reached_max_ad_click") val timeDisableAdsWhenReachedMaxAdClick: Long? = null
)
