package ads.holder

import consent.ConsentFormEvent

// --- Consent event helpers ---
internal suspend fun AdmobManager.emitFirstConsentEvent() {
    // Emits Completed on consentInfoEvents, the same event as emitThirdConsentEvent.
    consentInfoEvents.emit(ConsentFormEvent.Completed)
}
