/*
 * Builds an AppConfig from an AppConfigModel in a single constructor call, putting a fixed default
 * in place of every null field and parsing four string keys into typed values. The arguments are
 * positional and many are adjacent booleans, so their order must follow the AppConfig constructor
 * exactly. Swapping two of them still compiles but silently crosses the settings.
 */
package ads.config.mapper;

import androidx.annotation.NonNull;

import app.ads.config.AppConfig;
import app.ads.config.RestoreButtonInDetailPosition;
import app.ads.config.RestoreSuccessSatisfiedPosition;
import app.ads.config.ScanCompleteCtaKey;

import melbenex.recoveryfilez.data.model.AppConfigModel;

import javax.inject.Inject;

import app.scan.RecoveryScanLayoutType;

public final class AppConfigMapper {

    @Inject
    public AppConfigMapper() {
        // Default constructor for Hilt
    }

    /**
     * Reads each getter up to twice, once for the null check and once for the value, so each
     * getter must return the same value on both calls.
     */
    @NonNull
    public AppConfig toAppConfig(
            @NonNull final AppConfigModel model
    ) {
        // Most flags default to false. The skip button in introduction, the language screen, the
        // done text on language change and the reopen after permission settings default to true.
        // Other defaults are a scan time buffer of 5000L, a small-thumbnail size of 256, an empty
        // main title, goneAdsIndex as the string "2" and a fixed store URL for the hide-app link.
        // For the position and layout keys, a null becomes the default object's own key before
        // parsing: RestoreSuccessSatisfiedPosition.Default, RecoveryScanLayoutType.Default and
        // RestoreButtonInDetailPosition.Premium. ScanCompleteCtaKey parses the empty string
        // instead.
        return new AppConfig(
                model.isHideNavigationBar() != null ? model.isHideNavigationBar() : false,
                model.getScanFileTimeCalculateBuffer() != null
                        ? model.getScanFileTimeCalculateBuffer()
                        : 5000L,
                RestoreSuccessSatisfiedPosition.Companion.fromKey(
                        model.getRestoreSuccessSatisfiedPosition() != null
                                ? model.getRestoreSuccessSatisfiedPosition()
                                : RestoreSuccessSatisfiedPosition.Default.INSTANCE.getValue()
                ),
                model.isEnableRecoveryAlbumFlow() != null ? model.isEnableRecoveryAlbumFlow() : false,
                model.isAlwaysShowIntroAndLanguageScreen() != null ? model.isAlwaysShowIntroAndLanguageScreen() : false,
                RecoveryScanLayoutType.Companion.fromKey(
                        model.getRecoveryScanLayoutType() != null
                                ? model.getRecoveryScanLayoutType()
                                : RecoveryScanLayoutType.Default.INSTANCE.getValue()
                ),
                model.isEnableIntroductionScreen() != null ? model.isEnableIntroductionScreen() : false,
                model.isEnableAppShortCut() != null ? model.isEnableAppShortCut() : false,
                model.isShowStorageCapacity() != null ? model.isShowStorageCapacity() : false,
                model.isRequestPermissionWhenOpenMain() != null ? model.isRequestPermissionWhenOpenMain() : false,
                RestoreButtonInDetailPosition.Companion.fromKey(
                        model.getRestoreButtonInDetailPosition() != null
                                ? model.getRestoreButtonInDetailPosition()
                                : RestoreButtonInDetailPosition.Premium.INSTANCE.getValue()
                ),
                model.isEnableAppShortcutUninstall() != null ?  model.isEnableAppShortcutUninstall() : false,
                model.isEnableOpenAppAdsFromUninstallShortcut() != null ? model.isEnableOpenAppAdsFromUninstallShortcut() : false,
                model.isEnableOpenAppAdsFromShortcut() != null ? model.isEnableOpenAppAdsFromShortcut() : false,
                ScanCompleteCtaKey.Companion.fromKey(
                        model.getScanCompleteCtaKeyString() != null
                                ? model.getScanCompleteCtaKeyString()
                                : ""
                ),
                model.isShowAdsOtherApp() != null ? model.isShowAdsOtherApp() : false,
                model.getPlayStoreLinkHideFApp() != null
                        ? model.getPlayStoreLinkHideFApp()
                        : "https://play.google.com/store/apps/details?id=com.example.mediavault&referrer=utm_source%3DSAMPLEAPP%26utm_medium%3Dcross",
                model.isEnableRequestStoragePermissionNewDesign() != null
                        ? model.isEnableRequestStoragePermissionNewDesign()
                        : false,
                model.isEnableFilterAndSortItemOption() != null
                        ? model.isEnableFilterAndSortItemOption()
                        : false,
                model.getHideThumbnailSmallSizeValue() != null
                        ? model.getHideThumbnailSmallSizeValue()
                        : 256,
                model.getMainTitleValue() != null ?
                         model.getMainTitleValue() : "",
                model.isShowSkipButtonInIntroduction() != null ?
                        model.isShowSkipButtonInIntroduction() : true,
                model.isEnableLanguageScreen() != null ?
                        model.isEnableLanguageScreen() : true,
                model.isShowTextDoneChangeLanguage() != null ?
                        model.isShowTextDoneChangeLanguage() : true,
                model.isShowReopenBackFromSettingPermissionGranted() != null ?
                        model.isShowReopenBackFromSettingPermissionGranted() : true,
                model.isShowAlertPopupWhenExitApp() != null ?
                        model.isShowAlertPopupWhenExitApp() : false,
                model.getGoneAdsIndex() != null ?
                        model.getGoneAdsIndex() : "2"
        );
    }

}
