/*
 * Premium-upgrade display settings parsed from JSON. Callers read them through the Kotlin property
 * names, such as isShowUpgradePremiumFirsOpenApp, while parsing uses the @Json keys.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IapConfigModel(
    @Json(name = "is_show_upgrade_premium") val isShowUpgradePremium: Boolean? = null,
    @Json(name = "is_show_upgrade_premium_first_open_app") val isShowUpgradePremiumFirsOpenApp: Boolean? = null,
    @Json(name = "is_show_days_count_free_trial") val isShowDaysCountFreeTrial: Boolean? = null,
    @Json(name = "upgrade_premium_disable_by_country") val upgradePremiumDisableByCountry: String? = null
)
