/*
 * Keeps the app's lasting flags and counters in one private SharedPreferences file and exposes
 * each one as a plain Kotlin property, so callers just get and set fields while a delegate built
 * on that file does the reads and writes. Hilt supplies the application context used to open the
 * file. Most delegates pair a key constant from the companion object with a default value. The
 * consent holder is the one piece of state not stored in the file, so it lasts only as long as
 * this instance.
 */
package melbenex.recoveryfilez

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppPreferences @Inject constructor(@ApplicationContext private val applicationContext: Context) {

    /**
     * PRIVATE_SHARED_NAME is the file name on disk, so changing it opens a different, empty file
     * and every stored value falls back to its default.
     */
    private val preferences = applicationContext.getSharedPreferences(
        PRIVATE_SHARED_NAME,
        Context.MODE_PRIVATE
    )

    private var isRemoteConfigStale: Boolean by preferences.booleanPreference(
        keyName = { KEY_REMOTE_CONFIG_STALE },
        default = false
    )

    var isRemoteConfigFirstTimeFetch: Boolean by preferences.booleanPreference(
        keyName = { KEY_REMOTE_CONFIG_IS_FIRST_TIME_FETCH },
        default = true
    )

    var systemLanguageCode: String by preferences.stringPreference(
        keyName = { KEY_SYSTEM_LANGUAGE_CODE },
        default = ""
    )

    private var isDoNotShowRecommendRatingApp: Boolean by preferences.booleanPreference(
        keyName = { KEY_DO_NOT_SHOW_RECOMMEND_RATING_APP },
        default = false
    )

    /**
     * No key name or default is passed here, so both come from the delegate's own parameter
     * defaults rather than the companion constants; adClickedCount and restoreCompleteShowCount
     * work the same way.
     */
    var timeOfFirstAdClicked: Long by preferences.longPreference()

    var adClickedCount: Int by preferences.intPreference()

    var isUserPaidToRemoveAds: Boolean by preferences.booleanPreference(
        keyName = { KEY_USER_PAID_TO_REMOVE_ADS },
        default = false
    )


    var numberOfRequestStoragePermission: Int by preferences.intPreference(
        keyName = { KEY_NUMBER_OF_REQUEST_STORAGE_PERMISSION },
        default = 0
    )

    /**
     * The property name and key name differ, so renaming the property alone keeps stored counts,
     * but changing the key string makes every user read back the default 0.
     */
    var openAppCount: Int by preferences.intPreference(
        keyName = { KEY_OPEN_APP_SECOND_TIME },
        default = 0
    )

    var isUserRated: Boolean by preferences.booleanPreference(
        keyName = { KEY_RATED_APP },
        default = false
    )

    /**
     * Defaults to true, so on a fresh install this reads true until some caller writes false.
     */
    var isScanFileFirstTime: Boolean by preferences.booleanPreference(
        keyName = { KEY_IS_SCAN_FILE_FIRST_TIME },
        default = true
    )

    var restoredFileCount: Int by preferences.intPreference(
        keyName = { KEY_RESTORED_FILE_COUNT },
        default = 0
    )

    /** How many times the restore-complete screen has been shown. */
    var restoreCompleteShowCount: Int by preferences.intPreference()

    var isSkipIntroduction: Boolean by preferences.booleanPreference(
        keyName = { KEY_SKIP_INTRODUCTION },
        default = false
    )

    var isSkipChangeLanguage: Boolean by preferences.booleanPreference(
        keyName = { KEY_SKIP_CHANGE_LANGUAGE },
        default = false
    )

    var isOpenPermissionSetting: Boolean by preferences.booleanPreference(
        keyName = { KEY_OPEN_PERMISSION_SETTING },
        default = false
    )

    /**
     * Holds an Int with default 0 rather than a Boolean, so callers work with a number here.
     */
    var isFirstOpenApp: Int by preferences.intPreference(
        keyName = { KEY_FIRST_OPEN_APP },
        default = 0
    )

    var isUserPaidToSubscribed: Boolean by preferences.booleanPreference(
        keyName = { KEY_USER_PAID_TO_SUBSCRIBED },
        default = false
    )

    var isShowUpgradePremiumFirstOpenApp: Boolean by preferences.booleanPreference(
        keyName = { KEY_IS_SHOW_UPGRADE_PREMIUM_FIRST_OPEN_APP },
        default = false
    )

    /**
     * The first-open and first-pass flags from here down all default to true and stay true until a
     * caller writes false to them.
     */
    var isFirstOpenSplash: Boolean by preferences.booleanPreference(
        keyName = { KEY_FIRST_OPEN_SPLASH },
        default = true
    )

    var isFirstOpenChangeLanguage: Boolean by preferences.booleanPreference(
        keyName = { KEY_FIRST_OPEN_CHANGE_LANGUAGE },
        default = true
    )

    var isFirstPassChangeLanguage: Boolean by preferences.booleanPreference(
        keyName = { KEY_FIRST_PASS_CHANGE_LANGUAGE },
        default = true
    )

    var isFirstOpenIntro: Boolean by preferences.booleanPreference(
        keyName = { KEY_FIRST_OPEN_INTRO },
        default = true
    )

    var isFirstPassIntro: Boolean by preferences.booleanPreference(
        keyName = { KEY_FIRST_PASS_INTRO },
        default = true
    )

    var isFirstOpenHome: Boolean by preferences.booleanPreference(
        keyName = { KEY_FIRST_OPEN_HOME },
        default = true
    )

    /**
     * The ads consent of this run: accepted once the consent flow has settled and the ads SDK is
     * initialised (the consent SDK keeps the user's choice itself, so each start asks it again).
     */
    val consent = Consent()

    /**
     * Wrapping the flag in a class keeps the consent reference fixed on this instance while
     * isAccepted can still be changed; each new instance starts at false.
     */
    class Consent {
        var isAccepted = false
    }

    /**
     * The key strings are what is written to disk: editing one leaves the data under the old
     * string unread, and giving two properties the same string would make them share one stored
     * entry.
     */
    companion object {

        // Private shared name

        private const val PRIVATE_SHARED_NAME = "private_shared"

        // Private shared keys

        private const val KEY_REMOTE_CONFIG_STALE = "KEY_REMOTE_CONFIG_STALE"
        /**
         * The key spans two lines only for length; the stored key is the single joined string, so
         * a stray space or line break inside it would become a different key.
         */
        private const val KEY_REMOTE_CONFIG_IS_FIRST_TIME_FETCH =
            "KEY_REMOTE_CONFIG_IS_FIRST_TIME_FETCH"
        private const val KEY_SYSTEM_LANGUAGE_CODE = "KEY_SYSTEM_LANGUAGE_CODE"
        private const val KEY_DO_NOT_SHOW_RECOMMEND_RATING_APP =
            "KEY_DO_NOT_SHOW_RECOMMEND_RATING_APP"
        private const val KEY_USER_PAID_TO_REMOVE_ADS = "KEY_USER_PAID_TO_REMOVE_ADS"
        private const val KEY_NUMBER_OF_REQUEST_STORAGE_PERMISSION =
            "KEY_NUMBER_OF_REQUEST_STORAGE_PERMISSION"
        private const val KEY_OPEN_APP_SECOND_TIME = "KEY_OPEN_APP_SECOND_TIME"
        private const val KEY_RATED_APP = "KEY_RATED_APP"
        private const val KEY_IS_SCAN_FILE_FIRST_TIME = "KEY_IS_SCAN_FILE_FIRST_TIME"
        private const val KEY_RESTORED_FILE_COUNT = "KEY_RESTORED_FILE_COUNT"
        private const val KEY_SKIP_INTRODUCTION = "KEY_SKIP_INTRODUCTION"
        private const val KEY_SKIP_CHANGE_LANGUAGE = "KEY_SKIP_CHANGE_LANGUAGE"
        private const val KEY_OPEN_PERMISSION_SETTING = "KEY_OPEN_PERMISSION_SETTING"
        private const val KEY_FIRST_OPEN_APP = "KEY_FIRST_OPEN_APP"
        private const val KEY_USER_PAID_TO_SUBSCRIBED = "KEY_USER_PAID_TO_SUBSCRIBED"
        private const val KEY_IS_SHOW_UPGRADE_PREMIUM_FIRST_OPEN_APP =
            "KEY_IS_SHOW_UPGRADE_PREMIUM_FIRST_OPEN_APP"
        private const val KEY_FIRST_OPEN_SPLASH = "KEY_FIRST_OPEN_SPLASH"
        private const val KEY_FIRST_OPEN_CHANGE_LANGUAGE = "KEY_FIRST_OPEN_CHANGE_LANGUAGE"
        private const val KEY_FIRST_PASS_CHANGE_LANGUAGE = "KEY_FIRST_PASS_CHANGE_LANGUAGE"
        private const val KEY_FIRST_OPEN_INTRO = "KEY_FIRST_OPEN_INTRO"
        private const val KEY_FIRST_PASS_INTRO = "KEY_FIRST_PASS_INTRO"
        private const val KEY_FIRST_OPEN_HOME = "KEY_FIRST_OPEN_HOME"

    }
}
