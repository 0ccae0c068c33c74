package melbenex.recoveryfilez

import android.content.Context
import android.telephony.TelephonyManager

/** The lower-case ISO country code of the SIM's provider, or "" without a SIM. */
fun Context.getSimCountry(): String {
    val telephony = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return telephony?.simCountryIso.orEmpty().lowercase()
}
