package ads

import android.app.Activity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import melbenex.recoveryfilez.domain.data.AdPlaceName

/** The app's ad engine as the screens use it (implemented by melbenex.recoveryfilez.admob.AdmobManager). */
interface AdsManager {
    /** Banner/native states of every anchored place; a screen acts on those of its own place. */
    val bannerNativeFlow: SharedFlow<AdState>

    /** Exactly one "go on" event per [showFullScreenAd] call: Completed or Dismissed for the place. */
    val fullScreenFlow: SharedFlow<AdEvent.AdPlaceEvent>

    /** Every full-screen event of every place, progress (Loaded, SucceedToShow, NotValidOrLoadFailed) included. */
    val adPlaceEventFlow: SharedFlow<AdEvent.AdPlaceEvent>

    /** Consent progress; a request ends in ConsentInfoEvent.EuConsentComplete once the ads SDK is initialised. */
    val consentInfoFlow: SharedFlow<AdEvent>

    /** True while ads are blocked after too many ad clicks; screens (re)load their ads on each change. */
    val cooldownFlow: StateFlow<Boolean>

    fun showBannerNative(activity: Activity, placeName: AdPlaceName)

    fun releaseBannerNative(placeName: AdPlaceName)

    fun releaseThenReloadBannerNative(activity: Activity, placeName: AdPlaceName)

    /** Preloads the full-screen ad of the place; emits no "go on" event. */
    fun requestAd(activity: Activity, placeName: AdPlaceName, fromCallback: Boolean = false, force: Boolean = false)

    /** Shows the full-screen ad of the place, or skips it; either way [fullScreenFlow] gets one "go on" event. */
    fun showFullScreenAd(activity: Activity, placeName: AdPlaceName, reload: Boolean = false)

    /** True when no ad may be shown at the place: paid user, no-ads country, click cooldown or invalid place. */
    fun shouldSkipAd(placeName: AdPlaceName): Boolean

    /** Asks for consent when needed, then initialises the ads SDK; [isReload] re-shows the form (Settings). */
    fun requestConsentInfoUpdate(activity: Activity, isReload: Boolean)

    fun isPrivacyOptionsRequired(): Boolean
}
