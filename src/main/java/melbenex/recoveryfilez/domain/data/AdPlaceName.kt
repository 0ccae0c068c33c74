/*
 * Pairs each ad placement with the string key used to identify it, grouped as anchored placements,
 * action placements and app-open placements, and turns a key string back into its placement
 * through the companion's find.
 */
package melbenex.recoveryfilez.domain.data

/**
 * Callers must match on key, not on the entry name, because the two differ in places.
 */
enum class AdPlaceName(val key: String) {
    NONE(""),

    ANCHORED_MAIN_BOTTOM("anchored_main_bottom"),
    ANCHORED_RECOVERY_LIST_BOTTOM("anchored_recovery_list_bottom"),
    ANCHORED_RECOVERY_ALBUM_BOTTOM("anchored_recovery_album_bottom"),
    ANCHORED_RECOVERY_ALBUM_DETAIL_BOTTOM("anchored_recovery_album_detail_bottom"),
    ANCHORED_RESTORED_BOTTOM("anchored_restored_bottom"),
    ANCHORED_VIEW_DETAIL_BOTTOM("anchored_view_detail_bottom"),
    ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM("anchored_view_detail_from_restored_bottom"),
    /**
     * The key carries a suffix the name lacks, so find("anchored_scan_complete") yields NONE
     * rather than this entry.
     */
    ANCHORED_SCAN_COMPLETE("anchored_scan_complete_v2"),
    ANCHORED_RESTORED_COMPLETE("anchored_restored_complete"),
    ANCHORED_INTRODUCTION_BOTTOM("anchored_introduction_bottom"),
    ANCHORED_ANALYZE_STORAGE_BOTTOM("anchored_analyze_storage_bottom"),
    ANCHORED_CHANGE_LANGUAGE_BOTTOM("anchored_change_language_bottom"),
    ANCHORED_UNINSTALL_BOTTOM("anchored_uninstall_bottom"),
    ANCHORED_REASON_UNINSTALL_BOTTOM("anchored_reason_uninstall_bottom"),
    ANCHORED_CONFIRM_EXIT_APP("anchored_confirm_exit_app"),
    ANCHORED_SETTING_BOTTOM("anchored_setting_bottom"),

    ACTION_ACCEPT_EXIT_IN_RECOVERY_LIST("action_accept_exit_in_recovery_list"),
    ACTION_SCAN_RECOVERY_FILE("action_scan_recovery_file"),
    ACTION_RESTORE_FILE("action_restore_file"),
    ACTION_RESTORE_FILE_IN_DETAIL("action_restore_file_in_detail"),
    ACTION_VIEW_ALBUM("action_view_album"),
    ACTION_DELETE_FILE_FOREVER("action_delete_file_forever"),
    ACTION_RECOVERY_DELETE_FILE_FOREVER_IN_DETAIL("action_recovery_delete_file_forever_in_detail"),
    ACTION_RESTORED_DELETE_FILE_FOREVER_IN_DETAIL("action_restored_delete_file_forever_in_detail"),
    ACTION_OPEN_RESTORED_FILES_IN_RESTORE_SUCCESS("action_open_restored_files_in_restore_success"),
    ACTION_OPEN_RESTORED_FILES_IN_RESTORE_SUCCESS_FROM_DETAIL("action_open_restored_files_in_restore_success_from_detail"),
    ACTION_BACK_IN_RESTORED_FILES("action_back_in_restored_files"),
    ACTION_BACK_IN_VIEW_DETAIL("action_back_in_view_detail"),
    ACTION_BACK_IN_ALBUM_DETAIL("action_back_in_album_detail"),
    ACTION_OK_IN_SCAN_COMPLETE("action_ok_in_scan_complete"),
    ACTION_OPEN_REASON_UNINSTALL("action_open_reason_uninstall"),
    ACTION_CLOSE_UPGRADE_PREMIUM("action_close_upgrade_premium"),
    ACTION_NEXT_IN_INTRODUCTION("action_next_in_introduction"),
    ACTION_SKIP_IN_INTRODUCTION("action_skip_in_introduction"),


    /**
     * Word order in the key differs from the name, so a key built from the name alone will not
     * match here.
     */
    ACTION_OPEN_APP_FIRST_OPEN("action_app_open_first_open"),
    APP_OPEN_FIRST_OPEN("open_app_first_open"),
    ACTION_OPEN_APP("action_app_open"),
    APP_OPEN("open_app"),
    APP_REOPEN("reopen_app"),
    ;


    /**
     * Because the companion is named Lookup, both AdPlaceName.find and AdPlaceName.Lookup.find
     * reach this method.
     */
    companion object Lookup {
        // Unknown keys fall back to NONE.
        fun find(key: String): AdPlaceName =
            try {
                // Scans entries in declaration order and returns the first whose key equals the
                // argument exactly, with case counted; first throws NoSuchElementException when
                // nothing matches.
                entries.first { it.key == key }
            } catch (e: Exception) {
                // Any exception from the scan lands here, so find never throws to its caller.
                NONE
            }
    }
}
