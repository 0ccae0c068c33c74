/*
 * Holds a set of configuration values read from one JSON object, with one nullable property per
 * snake_case key, so callers can read flags, strings and numbers from a single immutable value.
 * Parsing runs through Moshi: the key named in each @Json annotation fills the property beside it,
 * and the class does nothing else with the values. Because every property is nullable, a key that
 * is absent or set to null gives null instead of failing, so each reader must choose its own
 * fallback.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the adapter for this class at compile time, so parsing uses no
 * reflection. If a key holds the wrong JSON type, such as a string under a Boolean property, that
 * adapter throws instead of leaving the property null. Keys in the JSON that are not listed here
 * are skipped.
 */
@JsonClass(generateAdapter = true)
data class AppConfigModel(
    @Json(name = "is_hide_navigation_bar") val isHideNavigationBar:Boolean?,
    @Json(name = "main_layout_version") val mainLayoutVersion:String?,
    @Json(name = "scan_file_time_calculate_buffer") val scanFileTimeCalculateBuffer:Long?,
    @Json(name = "restore_success_satisfied_position") val restoreSuccessSatisfiedPosition:String?,
    @Json(name = "is_enable_recovery_album_flow") val isEnableRecoveryAlbumFlow:Boolean?,
    @Json(name = "is_always_show_intro_and_language_screen") val isAlwaysShowIntroAndLanguageScreen:Boolean?, // Always show intro and language screens
    @Json(name = "recovery_scan_layout_type") val recoveryScanLayoutType:String?,
    @Json(name = "is_enable_introduction_screen") val isEnableIntroductionScreen:Boolean?,
    @Json(name = "is_enable_app_shortcut") val isEnableAppShortCut: Boolean?,
    @Json(name = "is_show_storage_capacity") val isShowStorageCapacity: Boolean?,
    @Json(name = "is_request_permission_when_open_main") val isRequestPermissionWhenOpenMain: Boolean?,
    @Json(name = "restore_button_in_detail_position") val restoreButtonInDetailPosition: String?,
    @Json(name = "is_enable_app_shortcut_uninstall") val isEnableAppShortcutUninstall: Boolean?,
    @Json(name = "is_enable_open_app_ads_from_uninstall_shortcut") val isEnableOpenAppAdsFromUninstallShortcut: Boolean?,
    @Json(name = "is_enable_open_app_ads_from_shortcut") val isEnableOpenAppAdsFromShortcut: Boolean?,
    @Json(name = "scan_complete_cta_key_string") val scanCompleteCtaKeyString: String?,
    @Json(name = "is_show_ads_other_app") val isShowAdsOtherApp: Boolean?,
    @Json(name = "play_store_link_hidef_app") val playStoreLinkHideFApp: String?,
    @Json(name = "is_enable_request_storage_permission_new_design") val isEnableRequestStoragePermissionNewDesign: Boolean?,
    @Json(name = "is_enable_filter_and_sort_item_option") val isEnableFilterAndSortItemOption: Boolean?,
    @Json(name = "hide_thumbnail_small_size_value") val hideThumbnailSmallSizeValue: Int?,
    @Json(name = "main_title_value") val mainTitleValue: String?,
    @Json(name = "is_show_skip_button_in_introduction") val isShowSkipButtonInIntroduction: Boolean?,
    @Json(name = "is_enable_language_screen") val isEnableLanguageScreen: Boolean?,
    @Json(name = "is_show_text_done_change_language") val isShowTextDoneChangeLanguage: Boolean?,
    @Json(name = "is_show_reopen_back_from_setting_permission_granted") val isShowReopenBackFromSettingPermissionGranted: Boolean?,
    @Json(name = "is_show_alert_popup_when_exit_app") val isShowAlertPopupWhenExitApp: Boolean?,
    @Json(name = "gone_ads_index") val goneAdsIndex: String?
)
