package melbenex.recoveryfilez.admob

import android.app.Activity
import android.util.Log
import melbenex.recoveryfilez.domain.data.AdPlaceName
import kotlinx.coroutines.delay

/** Delay before the holder is released and reloaded. */
private const val BANNER_RELOAD_DELAY_MS = 200L

/**
 * Waits [BANNER_RELOAD_DELAY_MS], then releases the banner/native holder of [adPlaceName]
 * and loads it again (the body of AdmobManager.releaseThenReloadBannerNative).
 *
 * Guard: does nothing while a load for the holder is in flight (isShown).
 */
internal suspend fun AdmobManager.reloadBannerNativeAfterDelay(
    activity: Activity,
    adPlaceName: AdPlaceName
) {
    // delay is cancellable, so a cancelled scope skips the release and reload.
    delay(BANNER_RELOAD_DELAY_MS)
    Log.d("AdmobManager", "releaseThenReloadBannerNative: $adPlaceName")
    val holder = getCreatedHolder(remoteConfigRepository.getAdPlace(adPlaceName))
    // A shown ad is left alone, so the visible banner is not torn down.
    if (holder.isShown) return
    holder.reset()
    holder.isEnabled = false
    showBannerNative(activity, adPlaceName)
}
