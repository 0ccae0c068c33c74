package app.scan

/** How a recovery screen starts a scan: a looping animation or a scan button. */
sealed class RecoveryScanLayoutType(val value: String) {
    object Animation : RecoveryScanLayoutType("animation")
    object Button : RecoveryScanLayoutType("button")

    /** The key used when remote config gives none. */
    object Default {
        val value: String = Button.value
    }

    companion object {
        fun fromKey(key: String): RecoveryScanLayoutType = if (key == Animation.value) Animation else Button
    }
}
