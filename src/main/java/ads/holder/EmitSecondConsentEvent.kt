/*
 * Emits ConsentFormEvent.Dismissed on the manager's consentInfoEvents flow from a coroutine.
 */
package ads.holder

import ads.AdEvent.ConsentFormEvent
import melbenex.recoveryfilez.admob.AdmobManager

internal suspend fun AdmobManager.emitSecondConsentEvent() {
    consentInfoEvents.emit(ConsentFormEvent.Dismissed)
}
