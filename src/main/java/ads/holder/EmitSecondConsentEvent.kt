package ads.holder

import consent.ConsentFormEvent

internal suspend fun AdmobManager.emitSecondConsentEvent() {
    // Emits Dismissed, the only helper here that does not report Completed.
    consentInfoEvents.emit(ConsentFormEvent.Dismissed)
}
