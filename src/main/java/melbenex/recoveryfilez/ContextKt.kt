/*
 * Provides Context extensions that answer questions about the environment: storage access, the SIM
 * or locale country, the app language, the debuggable flag, layout direction and whether an
 * activity is alive. It also launches outside actions through intents: opening a link, opening the
 * store page, and sharing the app link or files. Most launchers swallow failures, and queryForEach
 * and openUrl report problems only through a short toast. appLanguageName is built on
 * appLanguageTag, and queryForEach reports errors through showToast.
 */
package melbenex.recoveryfilez

import android.Manifest
import android.app.Activity
import android.app.LocaleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import locale.LocaleInfo
import java.io.File
import java.util.Locale

val Context.hasStoragePermission: Boolean
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        val p1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val p2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        p2 == PackageManager.PERMISSION_GRANTED && p1 == PackageManager.PERMISSION_GRANTED
    }

val Context.simCountry: String
    get() {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Prefers a two-letter SIM country, then the network country unless the phone is CDMA,
        // then the LocaleInfo country. A null from any of them falls through to the length check
        // below.
        var simCountry = when {
            tm.simCountryIso != null && tm.simCountryIso.length == 2 -> tm.simCountryIso
            tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA -> tm.networkCountryIso
            else -> LocaleInfo.getCountry()
        }.orEmpty()
        // Any value that isn't exactly two characters, such as a null or a three-letter code, is
        // replaced by the country of the first configured locale.
        if (simCountry.length != 2) {
            simCountry = if (LocaleInfo.hasLocaleList()) {
                try {
                    this.resources.configuration.locales.get(0).country
                } catch (_: Exception) {
                    ""
                }
            } else {
                // Without locale-list support, the single configuration locale supplies the
                // country.
                this.resources.configuration.locale.country
            }
        }
        // Lowercased, so "US" becomes "us".
        return simCountry.lowercase()
    }

val Context.appLanguageTag: String
    get() {
        // Android 13 and above read the per-app locales from LocaleManager, and earlier versions
        // read AppCompat's app locales. Both give a comma-separated tag list such as "fr-FR,en".
        val languageLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags()
        } else {
            AppCompatDelegate.getApplicationLocales().toLanguageTags()
        }
        return languageLocale
    }

val Context.appLanguageName: String
    get() {
        // Only the first tag is used, so "fr-FR,en" yields French, named in French itself.
        val locale = Locale.forLanguageTag(appLanguageTag.substringBefore(','))
        return locale.getDisplayLanguage(locale)
    }

val Context.isDebuggable: Boolean
    get() {
        val appInfo = this.applicationInfo
        return 0 != (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
    }

val Context.isRtl: Boolean
    get() {
        return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

val Context.isActivityAlive: Boolean
    get() {
        // Non-activity contexts always count as alive. An activity stops counting once it is
        // finishing or destroyed.
        if (this is Activity) {
            if (this.isDestroyed || this.isFinishing) {
                return false
            }
        }
        return true
    }

fun Context.openUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets the view intent start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        // Only a missing handler is caught, and other exceptions propagate.
        Toast.makeText(this, "No application supported!", Toast.LENGTH_SHORT).show()
    }
}

fun Context.queryForEach(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    showError: Boolean = false,
    callback: (Cursor) -> Unit
) {
    try {
        // use closes the cursor even if the callback throws. A null cursor or an empty result
        // means the callback never runs.
        contentResolver.query(uri, projection, selection, selectionArgs, sortOrder).use {
            if (it?.moveToFirst() == true) {
                // The callback gets the same Cursor moved to each row in turn, so it must read
                // values at once and must not move or keep the cursor.
                do {
                    callback.invoke(it)
                } while (it.moveToNext())
            }
        }
    } catch (e: Exception) {
        // Errors from the query or the callback are swallowed, and they are toasted only when
        // showError is set.
        if (showError) {
            showToast(e.message.orEmpty())
        }
    }
}

fun Context.openPlayStore() {
    val viewIntent = Intent(Intent.ACTION_VIEW)
    viewIntent.data = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)

    try {
        startActivity(viewIntent)
    } catch (e: Exception) {
    }
}

fun Context.shareAppLink(@StringRes title: Int) {
    try {
        // Offers a plain-text store link in a chooser titled from the string resource, and ignores
        // any failure.
        ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setChooserTitle(title)
            .setText("http://play.google.com/store/apps/details?id=" + packageName)
            .startChooser()
    } catch (e: Exception) {
    }
}

fun Context.shareFiles(listFile: List<String?>) {
    val uriArrayList = ArrayList<Uri>()
    // Paths must be non-null and lie under the provider's configured roots, because this
    // conversion runs before the try and is not guarded.
    uriArrayList.addAll(listFile.map { FileProvider.getUriForFile(this, "$packageName.provider", File(it)) })
    val intent = Intent()
    intent.action = Intent.ACTION_SEND_MULTIPLE
    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList)
    // The wildcard type lets mixed kinds of file be shared together.
    intent.type = "*/*"

    try {
        startActivity(Intent.createChooser(intent, null))
    } catch (e: Exception) {
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
