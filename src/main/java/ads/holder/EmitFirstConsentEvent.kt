/*
 * Emits ConsentFormEvent.Completed on the manager's consentInfoEvents flow from a coroutine.
 */
package ads.holder

import ads.AdEvent.ConsentFormEvent
import melbenex.recoveryfilez.admob.AdmobManager

// --- Consent event helpers ---
internal suspend fun AdmobManager.emitFirstConsentEvent() {
    consentInfoEvents.emit(ConsentFormEvent.Completed)
}
