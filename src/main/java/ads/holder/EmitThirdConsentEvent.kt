/*
 * Emits ConsentFormEvent.Completed on the manager's consentInfoEvents flow from a coroutine.
 */
package ads.holder

import ads.AdEvent.ConsentFormEvent
import melbenex.recoveryfilez.admob.AdmobManager

internal suspend fun AdmobManager.emitThirdConsentEvent() {
    consentInfoEvents.emit(ConsentFormEvent.Completed)
}
