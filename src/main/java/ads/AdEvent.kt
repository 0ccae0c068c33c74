package ads

import app.ads.config.AdPlace
import melbenex.recoveryfilez.domain.data.AdPlaceName

/** Events of the ad engine: consent progress and the life of full-screen ad places. */
sealed class AdEvent {
    /** A consent info update has started. */
    data object RequestConsentInfoUpdate : AdEvent()

    /** The consent form was answered (Completed) or the privacy-options form was closed (Dismissed). */
    sealed class ConsentFormEvent : AdEvent() {
        data object Completed : ConsentFormEvent()
        data object Dismissed : ConsentFormEvent()
    }

    sealed class ConsentInfoEvent : AdEvent() {
        /** Consent is settled and the ads SDK is initialised, so ads may be requested. */
        data object EuConsentComplete : ConsentInfoEvent()
    }

    /** One ad's result for a screen that waits on it, by its place ([id]); the splash gets Closed for each "go on". */
    data class Loaded(val id: AdPlaceName) : AdEvent()
    data class Started(val id: AdPlaceName) : AdEvent()
    data class Failed(val id: AdPlaceName) : AdEvent()
    data class Closed(val id: AdPlaceName) : AdEvent()

    /**
     * The life of a full-screen ad place. [AdsManager.fullScreenFlow] carries only the "go on" events, exactly one
     * per show request: [Dismissed] when an ad was shown and closed, else [Completed] (skipped, not loaded, failed).
     * AdmobManager.adPlaceEventFlow carries every event, progress included.
     */
    sealed class AdPlaceEvent : AdEvent() {
        abstract val placeName: AdPlaceName

        data class RequestShowing(val adPlace: AdPlace) : AdPlaceEvent() {
            override val placeName: AdPlaceName get() = adPlace.placeName
        }

        data class Loaded(override val placeName: AdPlaceName) : AdPlaceEvent()

        data class SucceedToShow(override val placeName: AdPlaceName) : AdPlaceEvent()

        data class NotValidOrLoadFailed(override val placeName: AdPlaceName) : AdPlaceEvent()

        data class Completed(override val placeName: AdPlaceName) : AdPlaceEvent()

        /** [isSuccess]: the reward was earned (always true for interstitials); [code]: the reward amount. */
        data class Dismissed(
            override val placeName: AdPlaceName,
            val isSuccess: Boolean,
            val code: Int
        ) : AdPlaceEvent()
    }
}
