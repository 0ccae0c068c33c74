/*
 * There is a single position: fromKey ignores its key and always returns Default.
 */
package app.ads.config

sealed class RestoreSuccessSatisfiedPosition(val value: String) {
    object Default : RestoreSuccessSatisfiedPosition("default")

    companion object {
        fun fromKey(key: String): RestoreSuccessSatisfiedPosition = Default
    }
}
