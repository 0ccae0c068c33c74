// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served here): the members
// the app calls. Defaults come from the app's defaults XML resource; fetchAndActivate reads a local JSON object
// file (string keys to string values) named by the system property remoteconfig.values instead of the server.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.io.File

private const val VALUES_PROPERTY = "remoteconfig.values"
private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults: Map<String, String> = emptyMap()
    private var active: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        synchronized(this) { this.settings = settings }
        return Tasks.forResult(null)
    }

    /** Replaces the defaults with the entries of a `<defaultsMap><entry><key/><value/></entry>...` XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val read = HashMap<String, String>()
        try {
            val parser = context.resources.getXml(resourceId)
            try {
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    when (event) {
                        XmlPullParser.START_TAG -> {
                            tag = parser.name
                            if (tag == "entry") { key = null; value = null }
                        }
                        XmlPullParser.TEXT -> when (tag) {
                            "key" -> key = parser.text
                            "value" -> value = parser.text
                        }
                        XmlPullParser.END_TAG -> {
                            if (parser.name == "entry" && key != null) read[key] = value ?: ""
                            tag = null
                        }
                    }
                    event = parser.next()
                }
            } finally {
                parser.close()
            }
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        synchronized(this) { defaults = read }
        return Tasks.forResult(null)
    }

    /**
     * Activates the values of the JSON object file named by the system property remoteconfig.values. If the
     * property is unset or the file is missing nothing new is activated. The result is whether the active values
     * changed; an unreadable or malformed file fails the task.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val file = System.getProperty(VALUES_PROPERTY)?.let(::File)
        if (file == null || !file.isFile) return Tasks.forResult(false)
        val fetched = HashMap<String, String>()
        try {
            val json = JSONObject(file.readText())
            for (key in json.keys()) fetched[key] = json.getString(key)
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        synchronized(this) {
            val changed = fetched != active
            active = fetched
            return Tasks.forResult(changed)
        }
    }

    fun getString(key: String): String = value(key) ?: ""

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0

    fun getBoolean(key: String): Boolean = value(key)?.trim()?.lowercase() in TRUE_VALUES

    /** The active value, else the default; null when the key has neither. */
    @Synchronized
    private fun value(key: String): String? = active[key] ?: defaults[key]
}
