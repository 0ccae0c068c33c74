package locale

import android.os.Build
import java.util.Locale

/** Facts about the device locale. */
object LocaleInfo {
    /** Country of the default locale (upper-case ISO code, may be empty). */
    @JvmStatic
    fun getCountry(): String = Locale.getDefault().country

    /** Whether Configuration.getLocales() is available (API 24 and later). */
    @JvmStatic
    fun hasLocaleList(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
