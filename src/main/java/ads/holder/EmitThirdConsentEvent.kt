package ads.holder

import consent.ConsentFormEvent

internal suspend fun AdmobManager.emitThirdConsentEvent() {
    // Emits Completed, the same event as emitFirstConsentEvent.
    consentInfoEvents.emit(ConsentFormEvent.Completed)
}
