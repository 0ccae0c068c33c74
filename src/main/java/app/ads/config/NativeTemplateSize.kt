package app.ads.config

/** The native ad template a place shows, one per template view; unknown keys give [DEFAULT]. */
enum class NativeTemplateSize(val key: String) {
    DEFAULT("default"),
    SMALL("small"),
    SMALL_CTA_TOP("small_cta_top"),
    SMALL_CTA_RIGHT("small_cta_right"),
    SMALL_LONG("small_long"),
    SMALL_FOR_POPUP("small_for_popup"),
    MEDIUM("medium"),
    MEDIUM_CTA_TOP("medium_cta_top"),
    MEDIUM_CTA_RIGHT("medium_cta_right"),
    MEDIUM_CTA_RIGHT_TOP("medium_cta_right_top");

    companion object {
        fun fromKey(key: String): NativeTemplateSize = entries.firstOrNull { it.key == key } ?: DEFAULT
    }
}
