/*
 * Screen refresh, banner and native reload, and resume-splash flags parsed from JSON;
 * splash_resume_timeout_sec is read as an Int, unlike the Long times of the other models.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonetConfigModel(
    @Json(name = "should_refresh_screen_on_return") val shouldRefreshScreenOnReturn: Boolean? = null,
    @Json(name = "should_reload_banner_native_on_navigation") val shouldReloadBannerNativeOnNavigation: Boolean? = null,
    @Json(name = "is_show_splash_on_app_resume") val isShowSplashOnAppResume: Boolean? = null,
    @Json(name = "splash_resume_timeout_sec") val splashResumeTimeoutSec: Int? = null
)
