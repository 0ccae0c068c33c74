/*
 * Runs the intro pager and sends the user on once a full-screen ad event arrives for the Next or
 * Skip place. Remote config, read lazily, decides fullscreen mode, Skip visibility, which pages
 * hide the bottom banner and where the user goes next. onCreate wires the pager and starts three
 * lifecycle-bound collectors on the ads manager. Clicks only ask the ads manager to show an ad,
 * and navigation happens when fullScreenFlow reports that place. Banner visibility depends on both
 * the current page and the shared bannerFailed flag.
 */
package melbenex.app.recoveryfilez.features.introduction

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.binding.IntroductionBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivity
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.appLanguageTag
import melbenex.recoveryfilez.getSimCountry
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.hideSystemBars
import melbenex.recoveryfilez.setGoneIf
import melbenex.recoveryfilez.setInvisibleIf
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.setVisibleIf
import ads.AdEvent
import ads.AdState
import ads.AdsManager
import services.RemoteConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IntroductionActivity : Hilt_IntroductionActivity(R.layout.activity_introduction) {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the NONE mode relies
     * on all access being on the main thread.
     */
    private val binding: IntroductionBinding by lazy(LazyThreadSafetyMode.NONE) {
        IntroductionBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    /**
     * Read once; onCreate and onWindowFocusChanged both hide the system bars when this is true, so
     * the bars are hidden again each time the window gets focus back.
     */
    private val needsFullscreen: Boolean by lazy {
        return@lazy remoteConfigRepository.getAppConfig().isHideNavigationBar
    }
    /**
     * Null when the launching intent has no extras; it is forwarded unchanged to whichever screen
     * opens next.
     */
    private val shortcutTarget: String? by lazy {
        return@lazy intent.extras?.getString("KEY_SHORTCUT_TARGET_SCREEN", "")
    }

    /**
     * True only when the premium upgrade is enabled and the SIM country is not in the
     * comma-separated disable list. For example, the list "US, VN" trims to [US, VN], and a SIM
     * country equal to VN gives false.
     */
    private val shouldShowLanguage: Boolean by lazy {
        return@lazy if (remoteConfigRepository.getIapConfig().isShowUpgradePremium) {
            val listCountry: List<String?> =
                remoteConfigRepository.getIapConfig().upgradePremiumDisableByCountry.split(",").map { it.trim() }
            listCountry.contains(this.getSimCountry()).not()
        } else false
    }
    private val upgradeEnabled: Boolean by lazy {
        return@lazy remoteConfigRepository.getIapConfig().isShowUpgradePremiumFirstOpenApp
    }

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Set once the intro banner reports an error and never cleared, so from then on updateBanner
     * hides the container on every page.
     */
    private var bannerFailed = false

    /**
     * Page indexes on which the banner is made invisible, for example "0, 2" becomes [0, 2]. A
     * blank config gives an empty list, and an entry that is not an integer makes toInt throw.
     */
    private val bannerPageIndexes: List<Int> by lazy {
        val pageIndex = remoteConfigRepository.getAppConfig().goneAdsIndex
        if (pageIndex.isEmpty()) return@lazy emptyList()
        val listCountry: List<Int> = pageIndex.split(",").map { it.trim().toInt() }
        return@lazy listCountry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // backCallback is already initialised here because property initialisers run during
        // construction, before onCreate.
        onBackPressedDispatcher.addCallback(this, backCallback)
        setContentView(binding.root)
        if (needsFullscreen) {
            hideSystemBars()
        }
        // The first_2_open_intro event is logged at most once per install, because the flag is
        // cleared before logging.
        appPreferences.apply {
            if (isFirstOpenIntro) {
                isFirstOpenIntro = false
                analyticsManager.logEvent("first_2_open_intro")
            }
        }
        setupViewPager()
        observeFlows()

        // Both flags are set on every create; backCallback later sets isSkipIntroduction to false
        // when it returns to the language screen.
        appPreferences.isSkipChangeLanguage = true
        appPreferences.isSkipIntroduction = true
    }

    override fun onDestroy() {
        // Frees the bottom banner that observeFlows asked to be shown for this place.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_INTRODUCTION_BOTTOM)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (needsFullscreen) {
            this.hideSystemBars()
        }
    }

    private fun observeFlows() {
        // Restarted on each return to STARTED. Every cooldownFlow emission shows the banners again
        // and preloads the Next and Skip full-screen ads, so a click can find them ready.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                adsManager.cooldownFlow.collect {
                    adsManager.showBannerNative(this@IntroductionActivity, AdPlaceName.ANCHORED_INTRODUCTION_BOTTOM)
                    adsManager.requestAd(this@IntroductionActivity, AdPlaceName.ACTION_NEXT_IN_INTRODUCTION)
                    adsManager.requestAd(this@IntroductionActivity, AdPlaceName.ACTION_SKIP_IN_INTRODUCTION)
                    adsManager.showBannerNative(this@IntroductionActivity, AdPlaceName.ANCHORED_MAIN_BOTTOM)
                }
            }
        }

        lifecycleScope.launch {
            // Only the ANCHORED_INTRODUCTION_BOTTOM place is handled. Each state fills the
            // container and then reapplies the page-based visibility rule for the current item.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                adsManager.bannerNativeFlow.collect { state ->
                    when (state) {
                        is AdState.AdUiResourceSized -> {
                            if (state.placeName == AdPlaceName.ANCHORED_INTRODUCTION_BOTTOM){
                                binding.bannerNativeContainer.setAdSize(state.adType, state.nativeSize, state.width, state.height, state.density)
                                updateBanner(binding.viewPager.currentItem, bannerFailed)
                            }
                        }

                        is AdState.AdUiResourceError -> {
                            if (state.placeName == AdPlaceName.ANCHORED_INTRODUCTION_BOTTOM) {
                                bannerFailed = true
                                updateBanner(binding.viewPager.currentItem, bannerFailed)
                            }
                        }
                        is AdState.AdUiResourceNative -> {
                            if (state.placeName == AdPlaceName.ANCHORED_INTRODUCTION_BOTTOM){
                                binding.bannerNativeContainer.setNativeAd(state.nativeAd)
                                updateBanner(binding.viewPager.currentItem, bannerFailed)
                            }
                        }
                        is AdState.AdUiResourceBanner -> {
                            if (state.placeName == AdPlaceName.ANCHORED_INTRODUCTION_BOTTOM) {
                                binding.bannerNativeContainer.setBanner(state.adView, state.adSize)
                                updateBanner(binding.viewPager.currentItem, bannerFailed)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // This collector is where navigation happens. The click handlers only request an
                // ad, and this code moves on when an AdPlaceEvent names the Next or Skip place.
                adsManager.fullScreenFlow.collect { event ->
                    when (event) {
                        is AdEvent.AdPlaceEvent -> {
                            if (listOf(
                                    AdPlaceName.ACTION_NEXT_IN_INTRODUCTION,
                                    AdPlaceName.ACTION_SKIP_IN_INTRODUCTION
                                ).contains(event.placeName)
                            ) {
                                appPreferences.apply {
                                    if (isFirstPassIntro) {
                                        isFirstPassIntro = false
                                        analyticsManager.logEvent("first_2_pass_intro")
                                    }
                                    // Paying users always go to the main screen. Otherwise
                                    // shouldShowLanguage chooses between main and getTargetClass.
                                    if (isUserPaidToRemoveAds || isUserPaidToSubscribed) {
                                        openMain()
                                    } else {
                                        if (!shouldShowLanguage) {
                                            openMain()
                                        } else {
                                            // Unlike openMain, this intent also marks the launch
                                            // as coming from the splash/intro flow. Both paths
                                            // clear the task, so this activity does not stay on
                                            // the back stack.
                                            val targetIntent = Intent(this@IntroductionActivity, getTargetClass())
                                            targetIntent.putExtras(Bundle().apply {
                                                putBoolean(
                                                    "KEY_IS_OPEN_FROM_SPLASH_INTRO",
                                                    true
                                                )
                                                putString(
                                                    "KEY_SHORTCUT_TARGET_SCREEN",
                                                    shortcutTarget
                                                )
                                            })
                                            targetIntent.flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            startActivity(targetIntent)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A failure wins over the page rule. For example, with indexes [1] and no failure, page 1
     * makes the container invisible, while page 0 passes false to setInvisibleIf.
     */
    private fun updateBanner(position: Int, failed: Boolean) {
        if (failed) binding.bannerNativeContainer.hide()
        else binding.bannerNativeContainer.setInvisibleIf(position in bannerPageIndexes)
    }

    private fun setupViewPager() {
        val adapter = IntroductionPagerAdapter(supportFragmentManager, lifecycle)
        // The Skip setting also picks the dots indicator rule: centred in the parent when Skip is
        // shown, only vertically centred when it is not.
        val shouldShowText = remoteConfigRepository.getAppConfig().isShowSkipButtonInIntroduction
        binding.skipText.setVisibleIf(shouldShowText)

        val params = binding.dotsIndicator.layoutParams as RelativeLayout.LayoutParams
        params.addRule(
            if (shouldShowText) RelativeLayout.CENTER_IN_PARENT else RelativeLayout.CENTER_VERTICAL,
            RelativeLayout.TRUE
        )
        params.marginStart = resources.getDimensionPixelSize(R.dimen._12sdp)
        binding.dotsIndicator.layoutParams = params

        // The back arrow is removed when the language screen is disabled or the app language
        // already equals the system language. In that second case backCallback would do nothing
        // anyway.
        binding.backImage.setGoneIf(
            remoteConfigRepository.getAppConfig().isEnableLanguageScreen.not() ||
            this.appLanguageTag == appPreferences.systemLanguageCode
        )
        binding.viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so swiping does not
        // recreate the fragments.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Index 2 is treated as the final page both here and in the Next handler. The
                // label becomes Start there, and the banner rule is applied to the new page.
                binding.nextText.text = if (position == 2)
                    getString(R.string.all_start) else getString(R.string.all_next)
                updateBanner(position, bannerFailed)
            }
        })
        binding.dotsIndicator.setViewPager(binding.viewPager)

        // Before the ad is requested, the shared App.rewardedAdShowing flag is cleared and
        // pass_intro_first is logged once.
        binding.skipText.setOnSafeClickListener {
            if (App.rewardedAdShowing) {
                App.rewardedAdShowing = false
                analyticsManager.logEvent("pass_intro_first")
            }
            adsManager.showFullScreenAd(this, AdPlaceName.ACTION_SKIP_IN_INTRODUCTION)
        }

        binding.nextText.setOnSafeClickListener {
            // Next only advances the pager until index 2. On that page it requests the Next ad the
            // same way Skip does, and navigation follows from fullScreenFlow.
            if (binding.viewPager.currentItem == 2) {
                if (App.rewardedAdShowing) {
                    App.rewardedAdShowing = false
                    analyticsManager.logEvent("pass_intro_first")
                }
                adsManager.showFullScreenAd(this, AdPlaceName.ACTION_NEXT_IN_INTRODUCTION)
            } else binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }

        binding.backImage.setOnSafeClickListener {
            backCallback.handleOnBackPressed()
        }
    }

    /**
     * Enabled from the start, so it intercepts every back press. When the app language equals the
     * system language it does nothing, which keeps the user on the intro.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (this@IntroductionActivity.appLanguageTag != appPreferences.systemLanguageCode) {
                // This undoes the flag set in onCreate before the user is returned to the language
                // screen, which is told it was opened from here.
                appPreferences.isSkipIntroduction = false
                Intent(this@IntroductionActivity, ChangeLanguageActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("KEY_BACK_FROM_INTRODUCTION", true)
                }.also {
                    startActivity(it)
                }
            }
        }
    }

    private fun openMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("KEY_SHORTCUT_TARGET_SCREEN", shortcutTarget)
            })
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        this@IntroductionActivity.startActivity(intent)
    }

    // With upgrades enabled, the premium screen is only shown if it has not been shown on first open yet
    private fun getTargetClass() : Class<*>{
        return when {
            upgradeEnabled && !appPreferences.isShowUpgradePremiumFirstOpenApp && shouldShowLanguage -> UpgradePremiumActivity::class.java
            !upgradeEnabled && shouldShowLanguage -> UpgradePremiumActivity::class.java
            else -> MainActivity::class.java
        }
    }
}
