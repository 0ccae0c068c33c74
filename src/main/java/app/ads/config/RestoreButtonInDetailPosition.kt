package app.ads.config

/** Where a detail screen puts its restore button: in the toolbar (Premium) or at the bottom (Free). */
sealed class RestoreButtonInDetailPosition(val value: String) {
    object Premium : RestoreButtonInDetailPosition("premium")
    object Free : RestoreButtonInDetailPosition("free")

    companion object {
        fun fromKey(key: String): RestoreButtonInDetailPosition = if (key == Free.value) Free else Premium
    }
}
