package app.ads.config

/** The wording of the scan-complete button; unknown keys give [AllOk]. */
sealed class ScanCompleteCtaKey(val value: String) {
    object AllOk : ScanCompleteCtaKey("all_ok")
    object AllOkey : ScanCompleteCtaKey("all_okey")
    object Continue : ScanCompleteCtaKey("continue")

    companion object {
        fun fromKey(key: String): ScanCompleteCtaKey = when (key) {
            AllOkey.value -> AllOkey
            Continue.value -> Continue
            else -> AllOk
        }
    }
}
