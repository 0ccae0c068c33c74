/*
 * Turns each property into one typed SharedPreferences entry. The typed helpers pass their getter
 * and putter to the private builder. Its delegate reads from the file on each get and opens one
 * editor per set, so the owning object caches no value.
 */
package melbenex.recoveryfilez

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegates over one SharedPreferences file. The key is [keyName] of the property, by
 * default its name; a read before any write gives [default].
 */
private fun <T> SharedPreferences.preference(
    keyName: (KProperty<*>) -> String,
    read: SharedPreferences.(String) -> T,
    write: SharedPreferences.Editor.(String, T) -> Unit
) = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = read(keyName(property))

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // The inner apply is Kotlin's scope function. The outer one is Editor.apply, which updates
        // memory at once and writes to disk in the background.
        edit().apply { write(keyName(property), value) }.apply()
    }
}

fun SharedPreferences.booleanPreference(keyName: (KProperty<*>) -> String = { it.name }, default: Boolean = false) =
    preference(keyName, { getBoolean(it, default) }, { key, value -> putBoolean(key, value) })

fun SharedPreferences.intPreference(keyName: (KProperty<*>) -> String = { it.name }, default: Int = 0) =
    preference(keyName, { getInt(it, default) }, { key, value -> putInt(key, value) })

fun SharedPreferences.longPreference(keyName: (KProperty<*>) -> String = { it.name }, default: Long = 0L) =
    preference(keyName, { getLong(it, default) }, { key, value -> putLong(key, value) })

/**
 * getString can return null when null was stored under the key, so the elvis falls back to
 * default.
 */
fun SharedPreferences.stringPreference(keyName: (KProperty<*>) -> String = { it.name }, default: String = "") =
    preference(keyName, { getString(it, default) ?: default }, { key, value -> putString(key, value) })
