package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPlaceModel(
    @Json(name = "ad_place") val adPlace: String?,
    @Json(name = "ad_id") val adId: String?,
    @Json(name = "ad_type") val adType: String?,
    @Json(name = "is_enable") val isEnable: Boolean?,
    @Json(name = "is_auto_load_after_dismiss") val isAutoLoadAfterDismiss: Boolean?,
    @Json(name = "is_ignore_interval") val isIgnoreInterval: Boolean?,
    @Json(name = "native_template_size") val nativeTemplateSize: String?,
    @Json(name = "background_cta") val backgroundCta: String?,
    @Json(name = "border_color") val borderColor: String?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "primary_text_color") val primaryTextColor: String?,
    @Json(name = "body_text_color") val bodyTextColor: String?,
    @Json(name = "banner_size") val bannerSize: String?,
    @Json(name = "is_collapsible") val isCollapsible: Boolean?,
    @Json(name = "limit_show") val limitShow: Int?
)
