package melbenex.recoveryfilez.admob

import ads.AdEvent.ConsentInfoEvent

/** Emits the event that the EU consent flow has completed. */
internal suspend fun AdmobManager.emitEuConsentComplete() {
    // A suspend call, so callers must run inside a coroutine.
    consentInfoEvents.emit(ConsentInfoEvent.EuConsentComplete)
}
