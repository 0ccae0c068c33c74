/*
 * Immutable bundle of 27 app settings: the constructor rejects null object arguments, then stores
 * every value in a final field. The values are read through accessor methods, while equals,
 * hashCode and toString each walk all fields in declaration order. Two instances built from the
 * same values are equal and hash alike, so an AppConfig can be used as a map key or compared with
 * an older one to detect a changed setting. Changing any setting means building a new instance.
 */
package app.ads.config;

import app.scan.RecoveryScanLayoutType;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    
    /**
     * Every field is final and assigned exactly once in the constructor; no method reassigns one,
     * so a held AppConfig keeps its values.
     */
    private final boolean isHideNavigationBar;
    /**
     * Stored as given, with no range check, so zero and negative values pass. It enters hashCode
     * through Long.hashCode, which XORs the high and low 32 bits, so -1L hashes to 0 just like 0L.
     */
    private final long scanFileTimeCalculateBuffer;
    /**
     * Object-typed settings like this one rely on their own type's equals and hashCode. The
     * constructor guarantees they are never null, which is why hashCode below calls hashCode() on
     * them without a null test.
     */
    private final RestoreSuccessSatisfiedPosition restoreSuccessSatisfiedPosition;
    /**
     * Boolean flags like this one have no third state, so a missing setting must be resolved to
     * true or false before construction.
     */
    private final boolean isEnableRecoveryAlbumFlow;
    private final boolean isAlwaysShowIntroAndLanguageScreen;
    private final RecoveryScanLayoutType recoveryScanLayoutType;
    private final boolean isEnableIntroductionScreen;
    /**
     * isEnableAppShortCut and isEnableAppShortcutUninstall are separate flags; each is stored and
     * compared on its own, and neither implies the other here.
     */
    private final boolean isEnableAppShortCut;
    private final boolean isShowStorageCapacity;
    private final boolean isRequestPermissionWhenOpenMain;
    private final RestoreButtonInDetailPosition restoreButtonInDetailPosition;
    private final boolean isEnableAppShortcutUninstall;
    private final boolean isEnableOpenAppAdsFromUninstallShortcut;
    private final boolean isEnableOpenAppAdsFromShortcut;
    /**
     * Typed ScanCompleteCtaKey, not String, despite the name; comparisons use that type's equals.
     */
    private final ScanCompleteCtaKey scanCompleteCtaKeyString;
    private final boolean isShowAdsOtherApp;
    /**
     * Any non-null text is accepted; nothing here checks its content or format.
     */
    private final String playStoreLinkHideFApp;
    private final boolean isEnableRequestStoragePermissionNewDesign;
    private final boolean isEnableFilterAndSortItemOption;
    /**
     * Unchecked int. Integer.hashCode returns the value itself, so a value of 48 adds exactly 48
     * at its step of hashCode.
     */
    private final int hideThumbnailSmallSizeValue;
    private final String mainTitleValue;
    private final boolean isShowSkipButtonInIntroduction;
    private final boolean isEnableLanguageScreen;
    private final boolean isShowTextDoneChangeLanguage;
    private final boolean isShowReopenBackFromSettingPermissionGranted;
    private final boolean isShowAlertPopupWhenExitApp;
    /**
     * Kept as a String and never parsed here, so two configs whose values differ only in
     * formatting, such as "1" and "01", are not equal.
     */
    private final String goneAdsIndex;

    /**
     * Parameters are positional and most are boolean, so arguments must follow this exact order;
     * the compiler cannot catch two swapped booleans.
     */
    public AppConfig(boolean isHideNavigationBar, long scanFileTimeCalculateBuffer, RestoreSuccessSatisfiedPosition restoreSuccessSatisfiedPosition, boolean isEnableRecoveryAlbumFlow, boolean isAlwaysShowIntroAndLanguageScreen, RecoveryScanLayoutType recoveryScanLayoutType, boolean isEnableIntroductionScreen, boolean isEnableAppShortCut, boolean isShowStorageCapacity, boolean isRequestPermissionWhenOpenMain, RestoreButtonInDetailPosition restoreButtonInDetailPosition, boolean isEnableAppShortcutUninstall, boolean isEnableOpenAppAdsFromUninstallShortcut, boolean isEnableOpenAppAdsFromShortcut, ScanCompleteCtaKey scanCompleteCtaKeyString, boolean isShowAdsOtherApp, String playStoreLinkHideFApp, boolean isEnableRequestStoragePermissionNewDesign, boolean isEnableFilterAndSortItemOption, int hideThumbnailSmallSizeValue, String mainTitleValue, boolean isShowSkipButtonInIntroduction, boolean isEnableLanguageScreen, boolean isShowTextDoneChangeLanguage, boolean isShowReopenBackFromSettingPermissionGranted, boolean isShowAlertPopupWhenExitApp, String goneAdsIndex) {
        // Only the seven object-typed arguments go through Intrinsics.checkNotNullParameter, all before any field is
        // assigned; primitives are stored unchecked, negative numbers included.
        Intrinsics.checkNotNullParameter(restoreSuccessSatisfiedPosition, "restoreSuccessSatisfiedPosition");
        Intrinsics.checkNotNullParameter(recoveryScanLayoutType, "recoveryScanLayoutType");
        Intrinsics.checkNotNullParameter(restoreButtonInDetailPosition, "restoreButtonInDetailPosition");
        Intrinsics.checkNotNullParameter(scanCompleteCtaKeyString, "scanCompleteCtaKeyString");
        Intrinsics.checkNotNullParameter(playStoreLinkHideFApp, "playStoreLinkHideFApp");
        Intrinsics.checkNotNullParameter(mainTitleValue, "mainTitleValue");
        Intrinsics.checkNotNullParameter(goneAdsIndex, "goneAdsIndex");
        // Assignment order does not matter, since no assignment reads another field.
        this.isHideNavigationBar = isHideNavigationBar;
        this.scanFileTimeCalculateBuffer = scanFileTimeCalculateBuffer;
        this.restoreSuccessSatisfiedPosition = restoreSuccessSatisfiedPosition;
        this.isEnableRecoveryAlbumFlow = isEnableRecoveryAlbumFlow;
        this.isAlwaysShowIntroAndLanguageScreen = isAlwaysShowIntroAndLanguageScreen;
        this.recoveryScanLayoutType = recoveryScanLayoutType;
        this.isEnableIntroductionScreen = isEnableIntroductionScreen;
        this.isEnableAppShortCut = isEnableAppShortCut;
        this.isShowStorageCapacity = isShowStorageCapacity;
        this.isRequestPermissionWhenOpenMain = isRequestPermissionWhenOpenMain;
        this.restoreButtonInDetailPosition = restoreButtonInDetailPosition;
        this.isEnableAppShortcutUninstall = isEnableAppShortcutUninstall;
        this.isEnableOpenAppAdsFromUninstallShortcut = isEnableOpenAppAdsFromUninstallShortcut;
        this.isEnableOpenAppAdsFromShortcut = isEnableOpenAppAdsFromShortcut;
        this.scanCompleteCtaKeyString = scanCompleteCtaKeyString;
        this.isShowAdsOtherApp = isShowAdsOtherApp;
        this.playStoreLinkHideFApp = playStoreLinkHideFApp;
        this.isEnableRequestStoragePermissionNewDesign = isEnableRequestStoragePermissionNewDesign;
        this.isEnableFilterAndSortItemOption = isEnableFilterAndSortItemOption;
        this.hideThumbnailSmallSizeValue = hideThumbnailSmallSizeValue;
        this.mainTitleValue = mainTitleValue;
        this.isShowSkipButtonInIntroduction = isShowSkipButtonInIntroduction;
        this.isEnableLanguageScreen = isEnableLanguageScreen;
        this.isShowTextDoneChangeLanguage = isShowTextDoneChangeLanguage;
        this.isShowReopenBackFromSettingPermissionGranted = isShowReopenBackFromSettingPermissionGranted;
        this.isShowAlertPopupWhenExitApp = isShowAlertPopupWhenExitApp;
        this.goneAdsIndex = goneAdsIndex;
    }

    /**
     * Accessors return the stored value or reference directly, without copying. This getter and
     * the other object-typed getters never return null, because the constructor rejects null for
     * each of those fields.
     */
    public final String getGoneAdsIndex() {
        return this.goneAdsIndex;
    }

    /**
     * Returns the raw int with no clamping, so a negative value set at construction comes back
     * negative.
     */
    public final int getHideThumbnailSmallSizeValue() {
        return this.hideThumbnailSmallSizeValue;
    }

    public final String getMainTitleValue() {
        return this.mainTitleValue;
    }

    public final String getPlayStoreLinkHideFApp() {
        return this.playStoreLinkHideFApp;
    }

    public final RecoveryScanLayoutType getRecoveryScanLayoutType() {
        return this.recoveryScanLayoutType;
    }

    public final RestoreButtonInDetailPosition getRestoreButtonInDetailPosition() {
        return this.restoreButtonInDetailPosition;
    }

    public final ScanCompleteCtaKey getScanCompleteCtaKeyString() {
        return this.scanCompleteCtaKeyString;
    }

    public final long getScanFileTimeCalculateBuffer() {
        return this.scanFileTimeCalculateBuffer;
    }

    /**
     * Compares all 27 fields: object fields through Intrinsics.areEqual, primitives with !=. A new field must be
     * added here, in hashCode and in toString alike.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit: a config always equals itself without comparing the fields.
        if (this == obj) {
            return true;
        }
        // A null argument fails this instanceof test and yields false. Since the class is final,
        // passing instanceof here means the object is exactly an AppConfig.
        if (!(obj instanceof AppConfig)) {
            return false;
        }
        // The cast cannot fail after the instanceof check above.
        AppConfig appConfig = (AppConfig) obj;
        // Tests run in declaration order and stop at the first mismatch; primitives use != and
        // object fields use Intrinsics.areEqual, which is null-safe although the constructor
        // already rules out null fields. A config differing only in hideThumbnailSmallSizeValue,
        // 10 versus 20, fails at that term and returns false.
        if (this.isHideNavigationBar != appConfig.isHideNavigationBar || this.scanFileTimeCalculateBuffer != appConfig.scanFileTimeCalculateBuffer || !Intrinsics.areEqual(this.restoreSuccessSatisfiedPosition, appConfig.restoreSuccessSatisfiedPosition) || this.isEnableRecoveryAlbumFlow != appConfig.isEnableRecoveryAlbumFlow || this.isAlwaysShowIntroAndLanguageScreen != appConfig.isAlwaysShowIntroAndLanguageScreen || !Intrinsics.areEqual(this.recoveryScanLayoutType, appConfig.recoveryScanLayoutType) || this.isEnableIntroductionScreen != appConfig.isEnableIntroductionScreen || this.isEnableAppShortCut != appConfig.isEnableAppShortCut || this.isShowStorageCapacity != appConfig.isShowStorageCapacity || this.isRequestPermissionWhenOpenMain != appConfig.isRequestPermissionWhenOpenMain || !Intrinsics.areEqual(this.restoreButtonInDetailPosition, appConfig.restoreButtonInDetailPosition) || this.isEnableAppShortcutUninstall != appConfig.isEnableAppShortcutUninstall || this.isEnableOpenAppAdsFromUninstallShortcut != appConfig.isEnableOpenAppAdsFromUninstallShortcut || this.isEnableOpenAppAdsFromShortcut != appConfig.isEnableOpenAppAdsFromShortcut || !Intrinsics.areEqual(this.scanCompleteCtaKeyString, appConfig.scanCompleteCtaKeyString) || this.isShowAdsOtherApp != appConfig.isShowAdsOtherApp || !Intrinsics.areEqual(this.playStoreLinkHideFApp, appConfig.playStoreLinkHideFApp) || this.isEnableRequestStoragePermissionNewDesign != appConfig.isEnableRequestStoragePermissionNewDesign || this.isEnableFilterAndSortItemOption != appConfig.isEnableFilterAndSortItemOption || this.hideThumbnailSmallSizeValue != appConfig.hideThumbnailSmallSizeValue || !Intrinsics.areEqual(this.mainTitleValue, appConfig.mainTitleValue) || this.isShowSkipButtonInIntroduction != appConfig.isShowSkipButtonInIntroduction || this.isEnableLanguageScreen != appConfig.isEnableLanguageScreen || this.isShowTextDoneChangeLanguage != appConfig.isShowTextDoneChangeLanguage || this.isShowReopenBackFromSettingPermissionGranted != appConfig.isShowReopenBackFromSettingPermissionGranted || this.isShowAlertPopupWhenExitApp != appConfig.isShowAlertPopupWhenExitApp || !Intrinsics.areEqual(this.goneAdsIndex, appConfig.goneAdsIndex)) {
            return false;
        }
        // Reached only when all 27 comparisons match.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + fieldHash, seeded with the first
        // field's hash, and int overflow wraps silently. Booleans hash to 1231 when true and 1237
        // when false, so with isHideNavigationBar true and scanFileTimeCalculateBuffer 0 the first
        // steps give 1231, then 1231 * 31 + 0 = 38161. Equal configs get equal codes because every
        // field used here is also compared in equals. Reordering the terms changes every hash
        // value but keeps equal configs hashing alike.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((Boolean.hashCode(this.isHideNavigationBar) * 31) + Long.hashCode(this.scanFileTimeCalculateBuffer)) * 31) + this.restoreSuccessSatisfiedPosition.hashCode()) * 31) + Boolean.hashCode(this.isEnableRecoveryAlbumFlow)) * 31) + Boolean.hashCode(this.isAlwaysShowIntroAndLanguageScreen)) * 31) + this.recoveryScanLayoutType.hashCode()) * 31) + Boolean.hashCode(this.isEnableIntroductionScreen)) * 31) + Boolean.hashCode(this.isEnableAppShortCut)) * 31) + Boolean.hashCode(this.isShowStorageCapacity)) * 31) + Boolean.hashCode(this.isRequestPermissionWhenOpenMain)) * 31) + this.restoreButtonInDetailPosition.hashCode()) * 31) + Boolean.hashCode(this.isEnableAppShortcutUninstall)) * 31) + Boolean.hashCode(this.isEnableOpenAppAdsFromUninstallShortcut)) * 31) + Boolean.hashCode(this.isEnableOpenAppAdsFromShortcut)) * 31) + this.scanCompleteCtaKeyString.hashCode()) * 31) + Boolean.hashCode(this.isShowAdsOtherApp)) * 31) + this.playStoreLinkHideFApp.hashCode()) * 31) + Boolean.hashCode(this.isEnableRequestStoragePermissionNewDesign)) * 31) + Boolean.hashCode(this.isEnableFilterAndSortItemOption)) * 31) + Integer.hashCode(this.hideThumbnailSmallSizeValue)) * 31) + this.mainTitleValue.hashCode()) * 31) + Boolean.hashCode(this.isShowSkipButtonInIntroduction)) * 31) + Boolean.hashCode(this.isEnableLanguageScreen)) * 31) + Boolean.hashCode(this.isShowTextDoneChangeLanguage)) * 31) + Boolean.hashCode(this.isShowReopenBackFromSettingPermissionGranted)) * 31) + Boolean.hashCode(this.isShowAlertPopupWhenExitApp)) * 31) + this.goneAdsIndex.hashCode();
    }

    /**
     * Boolean accessors keep the is prefix of their field, so each getter name equals its field
     * name.
     */
    public final boolean isAlwaysShowIntroAndLanguageScreen() {
        return this.isAlwaysShowIntroAndLanguageScreen;
    }

    public final boolean isEnableAppShortCut() {
        return this.isEnableAppShortCut;
    }

    public final boolean isEnableAppShortcutUninstall() {
        return this.isEnableAppShortcutUninstall;
    }

    public final boolean isEnableFilterAndSortItemOption() {
        return this.isEnableFilterAndSortItemOption;
    }

    public final boolean isEnableIntroductionScreen() {
        return this.isEnableIntroductionScreen;
    }

    public final boolean isEnableLanguageScreen() {
        return this.isEnableLanguageScreen;
    }

    public final boolean isEnableOpenAppAdsFromShortcut() {
        return this.isEnableOpenAppAdsFromShortcut;
    }

    public final boolean isEnableOpenAppAdsFromUninstallShortcut() {
        return this.isEnableOpenAppAdsFromUninstallShortcut;
    }

    public final boolean isEnableRecoveryAlbumFlow() {
        return this.isEnableRecoveryAlbumFlow;
    }

    public final boolean isEnableRequestStoragePermissionNewDesign() {
        return this.isEnableRequestStoragePermissionNewDesign;
    }

    public final boolean isHideNavigationBar() {
        return this.isHideNavigationBar;
    }

    public final boolean isRequestPermissionWhenOpenMain() {
        return this.isRequestPermissionWhenOpenMain;
    }

    public final boolean isShowAdsOtherApp() {
        return this.isShowAdsOtherApp;
    }

    public final boolean isShowAlertPopupWhenExitApp() {
        return this.isShowAlertPopupWhenExitApp;
    }

    public final boolean isShowReopenBackFromSettingPermissionGranted() {
        return this.isShowReopenBackFromSettingPermissionGranted;
    }

    public final boolean isShowSkipButtonInIntroduction() {
        return this.isShowSkipButtonInIntroduction;
    }

    public final boolean isShowStorageCapacity() {
        return this.isShowStorageCapacity;
    }

    public final boolean isShowTextDoneChangeLanguage() {
        return this.isShowTextDoneChangeLanguage;
    }

    @Override
    public String toString() {
        // Lists all 27 fields as name=value pairs in declaration order, for example
        // "AppConfig(isHideNavigationBar=true, scanFileTimeCalculateBuffer=0, ...". Object fields
        // print through their own toString. Strings are not quoted or escaped, so a mainTitleValue
        // containing ", " makes the text ambiguous to parse back.
        return "AppConfig(isHideNavigationBar=" + this.isHideNavigationBar + ", scanFileTimeCalculateBuffer=" + this.scanFileTimeCalculateBuffer + ", restoreSuccessSatisfiedPosition=" + this.restoreSuccessSatisfiedPosition + ", isEnableRecoveryAlbumFlow=" + this.isEnableRecoveryAlbumFlow + ", isAlwaysShowIntroAndLanguageScreen=" + this.isAlwaysShowIntroAndLanguageScreen + ", recoveryScanLayoutType=" + this.recoveryScanLayoutType + ", isEnableIntroductionScreen=" + this.isEnableIntroductionScreen + ", isEnableAppShortCut=" + this.isEnableAppShortCut + ", isShowStorageCapacity=" + this.isShowStorageCapacity + ", isRequestPermissionWhenOpenMain=" + this.isRequestPermissionWhenOpenMain + ", restoreButtonInDetailPosition=" + this.restoreButtonInDetailPosition + ", isEnableAppShortcutUninstall=" + this.isEnableAppShortcutUninstall + ", isEnableOpenAppAdsFromUninstallShortcut=" + this.isEnableOpenAppAdsFromUninstallShortcut + ", isEnableOpenAppAdsFromShortcut=" + this.isEnableOpenAppAdsFromShortcut + ", scanCompleteCtaKeyString=" + this.scanCompleteCtaKeyString + ", isShowAdsOtherApp=" + this.isShowAdsOtherApp + ", playStoreLinkHideFApp=" + this.playStoreLinkHideFApp + ", isEnableRequestStoragePermissionNewDesign=" + this.isEnableRequestStoragePermissionNewDesign + ", isEnableFilterAndSortItemOption=" + this.isEnableFilterAndSortItemOption + ", hideThumbnailSmallSizeValue=" + this.hideThumbnailSmallSizeValue + ", mainTitleValue=" + this.mainTitleValue + ", isShowSkipButtonInIntroduction=" + this.isShowSkipButtonInIntroduction + ", isEnableLanguageScreen=" + this.isEnableLanguageScreen + ", isShowTextDoneChangeLanguage=" + this.isShowTextDoneChangeLanguage + ", isShowReopenBackFromSettingPermissionGranted=" + this.isShowReopenBackFromSettingPermissionGranted + ", isShowAlertPopupWhenExitApp=" + this.isShowAlertPopupWhenExitApp + ", goneAdsIndex=" + this.goneAdsIndex + ")";
    }
}
