/*
 * Settings of one ad placement as read from JSON. Every field is nullable with a null default, so
 * a key missing from the JSON stays null and the mapper decides what it means.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPlaceModel(
    @Json(name = "ad_place") val adPlace: String? = null,
    @Json(name = "ad_id") val adId: String? = null,
    @Json(name = "ad_type") val adType: String? = null,
    @Json(name = "is_enable") val isEnable: Boolean? = null,
    @Json(name = "is_auto_load_after_dismiss") val isAutoLoadAfterDismiss: Boolean? = null,
    @Json(name = "is_ignore_interval") val isIgnoreInterval: Boolean? = null,
    @Json(name = "native_template_size") val nativeTemplateSize: String? = null,
    @Json(name = "background_cta") val backgroundCta: String? = null,
    @Json(name = "border_color") val borderColor: String? = null,
    @Json(name = "background_color") val backgroundColor: String? = null,
    @Json(name = "primary_text_color") val primaryTextColor: String? = null,
    @Json(name = "body_text_color") val bodyTextColor: String? = null,
    @Json(name = "banner_size") val bannerSize: String? = null,
    @Json(name = "is_collapsible") val isCollapsible: Boolean? = null,
    @Json(name = "limit_show") val limitShow: Int? = null
)
