package language

/**
 * A language the app can be shown in: its BCP 47 tag (what the per-app locale is set to), its
 * name written in itself, and the text direction of its list row. The language screen reuses
 * these objects and keeps the user's current pick in [isSelected].
 */
sealed class LanguageItem(
    val languageCode: String,
    val name: String,
    val direction: Direction = Direction.Ltr,
) {
    var isSelected: Boolean = false

    /** Which row layout the language list uses: left-to-right or right-to-left. */
    sealed class Direction(val viewType: Int) {
        object Ltr : Direction(0)
        object Rtl : Direction(1)
    }

    object Default : LanguageItem("en", "English")
    object Language02 : LanguageItem("fr", "Français")
    object Language03 : LanguageItem("de", "Deutsch")
    object Language04 : LanguageItem("es", "Español")
    object Language05 : LanguageItem("pt", "Português")
    object Language06 : LanguageItem("it", "Italiano")
    object Language07 : LanguageItem("ru", "Русский")
    object Language08 : LanguageItem("ja", "日本語")
    object Language09 : LanguageItem("ko", "한국어")
    object Language10 : LanguageItem("hi", "हिन्दी")
    object Language11 : LanguageItem("ar", "العربية", Direction.Rtl)
    object Language12 : LanguageItem("tr", "Türkçe")
    object Language13 : LanguageItem("vi", "Tiếng Việt")
    object Language14 : LanguageItem("th", "ไทย")
    object Language15 : LanguageItem("id", "Bahasa Indonesia")
    object Language16 : LanguageItem("ms", "Bahasa Melayu")
    object Language17 : LanguageItem("nl", "Nederlands")
    object Language18 : LanguageItem("pl", "Polski")
    object Language19 : LanguageItem("uk", "Українська")
    object Language20 : LanguageItem("ro", "Română")
    object Language21 : LanguageItem("cs", "Čeština")
    object Language22 : LanguageItem("sv", "Svenska")
    object Language23 : LanguageItem("da", "Dansk")
    object Language24 : LanguageItem("fi", "Suomi")
    object Language25 : LanguageItem("nb", "Norsk bokmål")
    object Language26 : LanguageItem("el", "Ελληνικά")
    object Language27 : LanguageItem("hu", "Magyar")
    object Language28 : LanguageItem("fa", "فارسی", Direction.Rtl)
    object Language29 : LanguageItem("ur", "اردو", Direction.Rtl)
    object Language30 : LanguageItem("bn", "বাংলা")
    object Language31 : LanguageItem("ta", "தமிழ்")
    object Language32 : LanguageItem("te", "తెలుగు")
    object Language33 : LanguageItem("mr", "मराठी")
    object Language34 : LanguageItem("fil", "Filipino")
    object Language35 : LanguageItem("he", "עברית", Direction.Rtl)
    object Chinese : LanguageItem("zh-CN", "简体中文")
    object ChineseVariant : LanguageItem("zh-TW", "繁體中文")
    object Language38 : LanguageItem("sk", "Slovenčina")
    object Language39 : LanguageItem("hr", "Hrvatski")
    object Language40 : LanguageItem("bg", "Български")
    object Language41 : LanguageItem("sr", "Српски")
}
