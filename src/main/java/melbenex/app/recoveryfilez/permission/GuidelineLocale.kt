package melbenex.app.recoveryfilez.permission

import locale.LocaleInfo

/**
 * Whether the "how to grant" guideline is drawn over the all-files settings screen. No setting or
 * locale turns it off; the caller still skips it from Android 14 on.
 */
fun LocaleInfo.isGuidelineEnabled(): Boolean = true
