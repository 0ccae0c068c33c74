package ads.config.mapper

import app.ads.config.AdClickLimitConfig
import app.ads.config.AdType
import app.ads.config.AppOpenAdPlace
import app.ads.config.AppOpenAdTypeConfig
import app.ads.config.BannerAdPlace
import app.ads.config.BannerAdSize
import app.ads.config.IapConfig
import app.ads.config.InterstitialAdPlace
import app.ads.config.InterstitialAdTypeConfig
import app.ads.config.MonetConfig
import app.ads.config.NativeAdPlace
import app.ads.config.NativeTemplateSize
import app.ads.config.NoAdPlace
import app.ads.config.RequestConsentConfig
import app.ads.config.RestoreButtonInDetailPosition
import app.ads.config.RewardedAdConfig
import app.ads.config.RewardedAdPlace
import app.ads.config.RewardedInterstitialAdConfig
import app.ads.config.RewardedInterstitialAdPlace
import app.ads.config.ScanCompleteCtaKey
import app.ads.config.SplashScreenConfig
import app.scan.RecoveryScanLayoutType
import melbenex.recoveryfilez.data.model.AdPlaceModel
import melbenex.recoveryfilez.data.model.AppConfigModel
import melbenex.recoveryfilez.data.model.AppOpenAdConfigModel
import melbenex.recoveryfilez.data.model.BannerAdConfigModel
import melbenex.recoveryfilez.data.model.IapConfigModel
import melbenex.recoveryfilez.data.model.InterstitialAdConfigModel
import melbenex.recoveryfilez.data.model.MonetConfigModel
import melbenex.recoveryfilez.data.model.NativeAdConfigModel
import melbenex.recoveryfilez.data.model.PreventAdClickConfigModel
import melbenex.recoveryfilez.data.model.RequestConsentConfigModel
import melbenex.recoveryfilez.data.model.RewardedAdConfigModel
import melbenex.recoveryfilez.data.model.RewardedInterstitialAdConfigModel
import melbenex.recoveryfilez.data.model.SplashScreenConfigModel
import melbenex.recoveryfilez.domain.data.AdPlaceName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigMappersTest {
    private val retry = listOf(3L, 6L, 9L, 12L, 15L)

    @Test
    fun emptyModelsGiveTheDocumentedDefaults() {
        assertEquals(
            AppOpenAdTypeConfig(200, 3600, false, 5, retry),
            AppOpenAdConfigMapper().toAppOpenAdConfig(AppOpenAdConfigModel())
        )
        BannerAdConfigMapper().toBannerAdConfig(BannerAdConfigModel()).run {
            assertFalse(isEnabled); assertEquals(5, maxRetryCount); assertEquals(retry, retryIntervalSecondList)
        }
        NativeAdConfigMapper().map(NativeAdConfigModel()).run {
            assertFalse(isEnabled); assertEquals(5, maxRetryCount); assertEquals(retry, retryIntervalSecondList)
        }
        assertEquals(IapConfig(true, true, false, "cx,cv"), IapConfigMapper().toIapConfig(IapConfigModel()))
        assertEquals(
            InterstitialAdTypeConfig(false, 50, 600, 37, 37, false, 5, retry),
            InterstitialAdConfigMapper().toInterstitialAdConfig(InterstitialAdConfigModel())
        )
        assertEquals(MonetConfig(false, false, false, 150), MonetConfigMapper().toMonetConfig(MonetConfigModel()))
        assertEquals(AdClickLimitConfig(6, 120, 1800), PreventAdClickConfigMapper().map(PreventAdClickConfigModel()))
        assertEquals(RequestConsentConfig(false, false, emptyList()), RequestConsentConfigMapper().map(RequestConsentConfigModel()))
        assertEquals(RewardedAdConfig(false, false, 5, retry), RewardedAdConfigMapper().map(RewardedAdConfigModel()))
        assertEquals(
            RewardedInterstitialAdConfig(false, false, 5, retry),
            RewardedInterstitialAdConfigMapper().toRewardedInterstitialAdConfig(RewardedInterstitialAdConfigModel())
        )
        assertEquals(
            SplashScreenConfig(30, 5, AdType.AppOpenAdType.INSTANCE, AdType.AppOpenAdType.INSTANCE, 5, true, 10, 1000, true),
            SplashScreenConfigMapper().map(SplashScreenConfigModel())
        )
    }

    @Test
    fun givenValuesWinOverDefaults() {
        assertEquals(
            SplashScreenConfig(12, 3, AdType.InterstitialAdType.INSTANCE, AdType.AppOpenAdType.INSTANCE, 2, false, 1, 50, false),
            SplashScreenConfigMapper().map(SplashScreenConfigModel(12, 3, "interstitial", null, 2, false, 1, 50, false))
        )
        assertEquals(
            RequestConsentConfig(true, true, listOf("device")),
            RequestConsentConfigMapper().map(RequestConsentConfigModel(true, true, listOf("device")))
        )
        assertEquals(IapConfig(false, true, true, "vn"), IapConfigMapper().toIapConfig(IapConfigModel(false, null, true, "vn")))
    }

    @Test
    fun appConfigDefaultsAndKeys() {
        val empty = AppConfigModel(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
        AppConfigMapper().toAppConfig(empty).run {
            assertEquals(5000L, scanFileTimeCalculateBuffer)
            assertEquals(256, hideThumbnailSmallSizeValue)
            assertEquals("2", goneAdsIndex)
            assertEquals("", mainTitleValue)
            assertTrue(isShowSkipButtonInIntroduction && isEnableLanguageScreen && isShowTextDoneChangeLanguage)
            assertTrue(isShowReopenBackFromSettingPermissionGranted)
            assertFalse(isEnableIntroductionScreen || isEnableAppShortCut || isShowStorageCapacity || isShowAlertPopupWhenExitApp)
            assertEquals(RestoreButtonInDetailPosition.Premium, restoreButtonInDetailPosition)
            assertEquals(RecoveryScanLayoutType.Button, recoveryScanLayoutType)
            assertEquals(ScanCompleteCtaKey.AllOk, scanCompleteCtaKeyString)
        }
        val given = empty.copy(
            recoveryScanLayoutType = "animation", restoreButtonInDetailPosition = "free",
            scanCompleteCtaKeyString = "continue", isEnableIntroductionScreen = true, hideThumbnailSmallSizeValue = 64
        )
        AppConfigMapper().toAppConfig(given).run {
            assertEquals(RecoveryScanLayoutType.Animation, recoveryScanLayoutType)
            assertEquals(RestoreButtonInDetailPosition.Free, restoreButtonInDetailPosition)
            assertEquals(ScanCompleteCtaKey.Continue, scanCompleteCtaKeyString)
            assertTrue(isEnableIntroductionScreen)
            assertEquals(64, hideThumbnailSmallSizeValue)
        }
    }

    private fun place(adType: String?, bannerSize: String? = null, template: String? = null) = AdPlaceModel(
        adPlace = "anchored_main_bottom", adId = "unit", adType = adType, isEnable = true,
        nativeTemplateSize = template, bannerSize = bannerSize
    )

    @Test
    fun adPlaceMapperPicksTheSubtypeOfTheAdType() {
        val mapper = AdPlaceMapper()
        val banner = mapper.toAdPlace(place("banner", bannerSize = "inline")) as BannerAdPlace
        assertEquals(BannerAdSize.Inline.INSTANCE, banner.bannerSize)
        assertFalse(banner.isCollapsible)
        assertTrue(banner.isAutoLoadAfterDismiss)
        assertEquals(AdPlaceName.ANCHORED_MAIN_BOTTOM, banner.placeName)
        assertEquals(NativeTemplateSize.MEDIUM, (mapper.toAdPlace(place("native", template = "medium")) as NativeAdPlace).nativeTemplateSize)
        assertEquals(NativeTemplateSize.DEFAULT, (mapper.toAdPlace(place("native")) as NativeAdPlace).nativeTemplateSize)
        assertTrue(mapper.toAdPlace(place("interstitial")) is InterstitialAdPlace)
        assertTrue(mapper.toAdPlace(place("rewarded")) is RewardedAdPlace)
        assertTrue(mapper.toAdPlace(place("rewarded_interstitial")) is RewardedInterstitialAdPlace)
        val appOpen = mapper.toAdPlace(place("app_open")) as AppOpenAdPlace
        assertEquals(AppOpenAdPlace(10000, AdPlaceName.ANCHORED_MAIN_BOTTOM, "unit", true, AdType.AppOpenAdType.INSTANCE, true, false), appOpen)
        assertFalse(appOpen.isInvalid)
    }

    @Test
    fun missingOrUnknownAdTypeGivesAnInvalidPlace() {
        val none = AdPlaceMapper().toAdPlace(place("video"))
        assertTrue(none is NoAdPlace)
        assertTrue(none.isInvalid)
        val noId = AdPlaceMapper().toAdPlace(place("interstitial").copy(adId = null))
        assertTrue(noId.isInvalid)
        assertEquals(AdPlaceName.NONE, AdPlaceMapper().toAdPlace(place("banner").copy(adPlace = "nowhere")).placeName)
    }
}
