/*
 * Lets the user pick the app's display language from a fixed list, then either closes or moves on
 * in the first-run flow. onCreate builds the views, starts two ad-flow collectors and fills the
 * list. When Done is tapped, the item flagged isSelected in the adapter's current list is applied
 * as the app locale. Remote config values decide the toolbar layout, whether the introduction and
 * premium screens follow, and whether system bars are hidden. The extras KEY_IS_OPEN_FROM_SPLASH
 * and KEY_BACK_FROM_INTRODUCTION mark the first-run path, where Done starts a new task instead of
 * finishing. Static flags on App carry state to the ad collector and to later screens.
 */
package melbenex.app.recoveryfilez.features.main.main.changelanguage

import android.app.LocaleManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import app.binding.ActivityChangeLanguageBinding
import decoration.SpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.features.introduction.IntroductionActivity
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.ext.AutoClearedValueAct
import melbenex.recoveryfilez.appLanguageTag
import melbenex.recoveryfilez.getSimCountry
import melbenex.recoveryfilez.hideSystemBars
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.setVisibleIf
import melbenex.recoveryfilez.show
import melbenex.recoveryfilez.isRtl
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.recyclerview.NpaLinearLayoutManager
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import ads.AdState
import ads.AdsManager
import services.RemoteConfigRepository
import executors.AppExecutors
import language.LanguageItem

@Suppress("KotlinConstantConditions")
@AndroidEntryPoint
class ChangeLanguageActivity :
    Hilt_ChangeLanguageActivity(R.layout.activity_change_language) {
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Runs at construction, before onCreate, so vector drawables from resources can be loaded for
     * this activity's views.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Read once on first use. It is consulted in onCreate and again on every focus change, so a
     * config change mid-session has no effect here.
     */
    private val isRemoteFlagS by lazy {
        remoteConfigRepository.getAppConfig().isHideNavigationBar
    }

    /**
     * Lazy so the intent is read only after the activity is attached. A missing extras bundle
     * counts as false.
     */
    private val isOpenFromSplash by lazy {
        intent.extras?.getBoolean(
            "KEY_IS_OPEN_FROM_SPLASH",
            false,
        ) ?: false
    }

    // True when the country check is on and the SIM country is not in the configured list
    private val isNotSupportedLanguage by lazy {
        // Example: a list of "AA, BB" splits and trims to [AA, BB]; a SIM country of BB is found,
        // so the value is false even when the premium flag is on.
        remoteConfigRepository.getIapConfig().isShowUpgradePremium && !remoteConfigRepository
            .getIapConfig()
            .upgradePremiumDisableByCountry
            .split(",")
            .map {
                it.trim()
            }.contains(getSimCountry())
    }

    private val isShowLanguageDialog by lazy {
        remoteConfigRepository.getIapConfig().isShowUpgradePremiumFirstOpenApp
    }

    /**
     * NONE skips locking; the binding is only touched from main-thread lifecycle callbacks and
     * click handlers.
     */
    private val binding: ActivityChangeLanguageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChangeLanguageBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in setupViews and read by setupLanguageList and onDoneClicked, so setupViews must
     * run first.
     */
    private var supportedLanguageAdapter: LanguageAdapter by AutoClearedValueAct(this)

    /**
     * Always enabled, so it consumes every back press. Until a language tag has been saved, back
     * does nothing, which keeps the user on this screen on first run.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (appLanguageTag.isNotBlank()) {
                    finish()
                }
            }
        }

    private val isRemoteFlagM by lazy {
        remoteConfigRepository.getAppConfig().isEnableIntroductionScreen
    }

    /**
     * Stays null when the intent has no extras; the default empty string applies only when a
     * bundle exists without the key. The value is forwarded unchanged in onDoneClicked.
     */
    private val shortcutTargetScreen by lazy {
        intent.extras?.getString(
            "KEY_SHORTCUT_TARGET_SCREEN",
            "",
        )
    }

    private val isBackFromIntroduction by lazy {
        intent.extras?.getBoolean(
            "KEY_BACK_FROM_INTRODUCTION",
            false,
        ) ?: false
    }

    /**
     * Raises App.splashVisible only when the choice differs from the current tag, so the ad
     * collector skips one emission after the locale change. Re-picking the same language leaves
     * the flag alone.
     */
    private fun applyAppLanguage(item: LanguageItem) {
        if (appLanguageTag != item.languageCode) {
            App.splashVisible = true
        }
        // API 33+ sets per-app locales through the platform LocaleManager; older versions go
        // through AppCompatDelegate. Both take a single language tag built from the item's code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSystemService(LocaleManager::class.java).applicationLocales =
                LocaleList.forLanguageTags(
                    item.languageCode,
                )
        } else {
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(
                    item.languageCode,
                ),
            )
        }
    }

    /**
     * Shapes the Done control and toolbar from config and layout direction, then builds the
     * ordered list with the current choice first.
     */
    private fun setupLanguageList() {
        val isRemoteM = remoteConfigRepository.getAppConfig().isShowTextDoneChangeLanguage
        binding.tvDone.setVisibleIf(isRemoteM)
        // With the Done text shown, the icon gets larger padding and no end margin; without it,
        // smaller padding and a small end margin.
        val doneIconPadding =
            if (isRemoteM) {
                resources.getDimensionPixelSize(R.dimen._7sdp)
            } else {
                resources.getDimensionPixelSize(R.dimen._3sdp)
            }
        val doneIconMarginEnd = if (isRemoteM) 0 else resources.getDimensionPixelSize(R.dimen._2sdp)
        (
            binding.ivDone.layoutParams as LinearLayoutCompat.LayoutParams
        ).apply { setMargins(0, 0, doneIconMarginEnd, 0) }.also {
            binding.ivDone.layoutParams = it
        }
        binding.ivDone.setPadding(
            doneIconPadding,
            doneIconPadding,
            doneIconPadding,
            doneIconPadding,
        )
        // In RTL the back arrow is turned 180 degrees. The title gets an end margin when there is
        // no back button on its start side: the arrow is already gone, or is about to be hidden on
        // the first-run path.
        if (isRtl) {
            if (binding.ivLeft.visibility == View.GONE || isOpenFromSplash || isBackFromIntroduction) {
                (
                    binding.tvTitle.layoutParams as LinearLayout.LayoutParams
                ).apply { setMargins(0, 0, resources.getDimensionPixelSize(R.dimen._12sdp), 0) }
                    .also {
                        binding.tvTitle.layoutParams = it
                    }
            }
            binding.ivLeft.rotation = 180f
        }
        // Captured once so the list is built against a single value of the saved tag.
        val selectedLanguageTag = appLanguageTag
        // On the first-run path there is nowhere to go back to, so the arrow is hidden and its
        // space is replaced by start padding on the toolbar.
        if (isOpenFromSplash || isBackFromIntroduction) {
            binding.ivLeft.hide()
            binding.layoutToolbar.setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen._12sdp),
                0,
                0,
                0,
            )
        }
        val allItems =
            listOf(
                LanguageItem.Default,
                LanguageItem.Language02,
                LanguageItem.Language03,
                LanguageItem.Language04,
                LanguageItem.Language05,
                LanguageItem.Language06,
                LanguageItem.Language07,
                LanguageItem.Language08,
                LanguageItem.Language09,
                LanguageItem.Language10,
                LanguageItem.Language11,
                LanguageItem.Language12,
                LanguageItem.Language13,
                LanguageItem.Language14,
                LanguageItem.Language15,
                LanguageItem.Language16,
                LanguageItem.Language17,
                LanguageItem.Language18,
                LanguageItem.Language19,
                LanguageItem.Language20,
                LanguageItem.Language21,
                LanguageItem.Language22,
                LanguageItem.Language23,
                LanguageItem.Language24,
                LanguageItem.Language25,
                LanguageItem.Language26,
                LanguageItem.Language27,
                LanguageItem.Language28,
                LanguageItem.Language29,
                LanguageItem.Language30,
                LanguageItem.Language31,
                LanguageItem.Language32,
                LanguageItem.Language33,
                LanguageItem.Language34,
                LanguageItem.Language35,
                LanguageItem.Chinese,
                LanguageItem.ChineseVariant,
                LanguageItem.Language38,
                LanguageItem.Language39,
                LanguageItem.Language40,
                LanguageItem.Language41,
            )
        // Clears any isSelected flags left from an earlier build before new ones are set.
        allItems.forEach { it.isSelected = false }
        val systemLanguageCode = appPreferences.systemLanguageCode
        val systemLanguageItem = allItems.firstOrNull { it.languageCode == systemLanguageCode }
        val checkedItems = mutableSetOf<LanguageItem>()

        // No saved tag yet: the system language item is marked when the system code matches an
        // entry; otherwise Default is marked.
        if (selectedLanguageTag.isBlank()) {
            if (systemLanguageItem == null) {
                val defaultLanguage = LanguageItem.Default
                checkedItems.add(defaultLanguage)
                defaultLanguage.isSelected = true
            } else {
                checkedItems.add(systemLanguageItem)
                systemLanguageItem.isSelected = true
            }
        } else {
            // A saved tag marks every item with that code. A tag that matches no item leaves
            // nothing selected, and Done then applies no locale.
            allItems.forEach {
                if (it.languageCode == selectedLanguageTag) {
                    checkedItems.add(it)
                    it.isSelected = true
                }
            }

            // When the saved tag differs from the system language, the system entry is placed
            // second without being selected. For a system code of zh, both Chinese entries are
            // placed there.
            if (selectedLanguageTag != systemLanguageCode) {
                if (systemLanguageCode == "zh") {
                    checkedItems.add(LanguageItem.Chinese)
                    checkedItems.add(LanguageItem.ChineseVariant)
                } else {
                    systemLanguageItem?.let { checkedItems.add(it) }
                }
            }
        }

        // The set keeps insertion order and ignores duplicates, so the remaining items follow in
        // declared order. Example: saved tag on Language05 and system code on Language12 gives
        // Language05, Language12, Default, Language02, Language03 and so on.
        checkedItems.addAll(allItems)

        supportedLanguageAdapter.submitList(checkedItems.toList())
    }

    private fun observeFlows() {
        // Collected only while STARTED; each return to the foreground starts collection again.
        val adsReadyFlow = adsManager.cooldownFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                adsReadyFlow.collect {
                    // Consumes the flag raised by applyAppLanguage, skipping ad work for this one
                    // emission.
                    if (App.splashVisible) {
                        App.splashVisible = false
                        return@collect
                    }
                    adsManager.showBannerNative(
                        this@ChangeLanguageActivity,
                        AdPlaceName.ANCHORED_CHANGE_LANGUAGE_BOTTOM,
                    )
                    // On the first-run path, when the introduction screen is enabled, that
                    // screen's ads are requested here so they can be loaded before it opens.
                    if (isOpenFromSplash || isBackFromIntroduction) {
                        if (isRemoteFlagM) {
                            adsManager.requestAd(
                                this@ChangeLanguageActivity,
                                AdPlaceName.ACTION_NEXT_IN_INTRODUCTION,
                            )
                            adsManager.requestAd(
                                this@ChangeLanguageActivity,
                                AdPlaceName.ACTION_SKIP_IN_INTRODUCTION,
                            )
                            adsManager.showBannerNative(
                                this@ChangeLanguageActivity,
                                AdPlaceName.ANCHORED_INTRODUCTION_BOTTOM,
                            )
                        }
                    }
                }
            }
        }

        val adUiResourceFlow = adsManager.bannerNativeFlow
        lifecycleScope.launch {
            // Collected from CREATED, so ad UI updates keep applying to the layout while the
            // activity is stopped. Only events for this screen's bottom anchor touch the view.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                adUiResourceFlow.collect {
                    when (it) {
                        is AdState.AdUiResourceSized -> {
                            when (it.placeName) {
                                AdPlaceName.ANCHORED_CHANGE_LANGUAGE_BOTTOM -> {
                                    // A sized event sets dimensions and shows the container; an
                                    // error event hides it; native and banner events show it and
                                    // attach the ad.
                                    binding.layoutBannerNative.setAdSize(
                                        it.adType,
                                        it.nativeSize,
                                        it.width,
                                        it.height,
                                        it.density,
                                    )
                                    binding.layoutBannerNative.show()
                                }

                                else -> {}
                            }
                        }

                        is AdState.AdUiResourceError -> {
                            when (it.placeName) {
                                AdPlaceName.ANCHORED_CHANGE_LANGUAGE_BOTTOM -> {
                                    binding.layoutBannerNative.hide()
                                }

                                else -> {}
                            }
                        }

                        is AdState.AdUiResourceNative -> {
                            when (it.placeName) {
                                AdPlaceName.ANCHORED_CHANGE_LANGUAGE_BOTTOM -> {
                                    binding.layoutBannerNative.show()
                                    binding.layoutBannerNative.setNativeAd(
                                        it.nativeAd,
                                    )
                                }

                                else -> {}
                            }
                        }

                        is AdState.AdUiResourceBanner -> {
                            when (it.placeName) {
                                AdPlaceName.ANCHORED_CHANGE_LANGUAGE_BOTTOM -> {
                                    binding.layoutBannerNative.show()
                                    binding.layoutBannerNative.setBanner(
                                        it.adView,
                                        it.adSize,
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        binding.ivLeft.setOnSafeClickListener {
            finish()
        }
        // Done uses a plain click listener while the back arrow uses the safe-click helper.
        binding.layoutDone.setOnClickListener {
            onDoneClicked()
        }
        val languageAdapter = LanguageAdapter(appExecutors)
        // Stable ids must be set before the adapter is attached to the RecyclerView.
        languageAdapter.setHasStableIds(true)
        supportedLanguageAdapter = languageAdapter
        binding.rvLanguages.apply {
            // False because the content size can change as items are submitted.
            setHasFixedSize(false)
            adapter = supportedLanguageAdapter
            layoutManager = NpaLinearLayoutManager(this@ChangeLanguageActivity)
            val spaceEm = resources.getDimensionPixelSize(R.dimen._12sdp)
            addItemDecoration(
                SpacingItemDecoration(
                    spaceEm,
                    spaceEm,
                ),
            )
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun onDoneClicked() {
        // Takes the first selected item from what the adapter currently shows; with none selected,
        // the locale and the App flags are left unchanged.
        supportedLanguageAdapter.currentList.firstOrNull {
            it.isSelected
        }?.let { selectedItem ->
            if (isOpenFromSplash &&
                appLanguageTag.isBlank()
            ) {
                App.rewardedAdShowing = true
                analyticsManager.logEvent("save_language_first")
            }
            // On the first-run path, interstitialShowing is set only when that first-save flag is
            // up and the chosen code differs from the system language; otherwise it is cleared.
            if (isOpenFromSplash || isBackFromIntroduction) {
                if (App.rewardedAdShowing && selectedItem.languageCode != appPreferences.systemLanguageCode) {
                    analyticsManager.logEvent("set_language_not_default")
                    App.interstitialShowing = true
                } else {
                    App.interstitialShowing = false
                }
            }
            applyAppLanguage(
                selectedItem,
            )
        }
        // One-time event: the preference is cleared before logging, so later taps do not log
        // again.
        if (appPreferences.isFirstPassChangeLanguage) {
            appPreferences.isFirstPassChangeLanguage = false
            analyticsManager.logEvent("first_1_pass_change_language")
        }
        if (isOpenFromSplash || isBackFromIntroduction) {
            // The introduction is shown when it is enabled, ads are not paid off, and either the
            // always-show config is on or the user has not skipped it. Otherwise
            // getNextActivityClass decides.
            val nextActivityClass =
                if (isRemoteFlagM && !appPreferences.isUserPaidToRemoveAds) {
                    val flag = remoteConfigRepository.getAppConfig().isAlwaysShowIntroAndLanguageScreen
                    if (!flag &&
                        appPreferences.isSkipIntroduction
                    ) {
                        getNextActivityClass()
                    } else {
                        IntroductionActivity::class.java
                    }
                } else {
                    getNextActivityClass()
                }
            startActivity(
                Intent(this, nextActivityClass)
                    .apply {
                        // CLEAR_TASK with NEW_TASK makes the next screen the root of a fresh task,
                        // which removes this activity and anything under it.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }.putExtras(
                        Bundle().apply {
                            putString(
                                "KEY_SHORTCUT_TARGET_SCREEN",
                                shortcutTargetScreen,
                            )
                            // Tells the next screen it was reached through the splash or
                            // introduction flow.
                            putBoolean(
                                "KEY_IS_OPEN_FROM_SPLASH_INTRO",
                                true,
                            )
                        },
                    ),
            )
        } else {
            // Outside the first-run path, the locale change is applied and the user returns to the
            // previous screen.
            finish()
        }
    }

    /**
     * The premium screen is chosen only for users who paid for neither ad removal nor a
     * subscription and whose SIM country is not excluded. When isShowLanguageDialog is on, it also
     * requires that the premium screen was not already shown at first open. Example: flag on,
     * already shown, unpaid, country not excluded gives MainActivity.
     */
    private fun getNextActivityClass(): Class<*> =
        if (isShowLanguageDialog) {
            if (!appPreferences.isShowUpgradePremiumFirstOpenApp &&
                isNotSupportedLanguage &&
                (!appPreferences.isUserPaidToRemoveAds && !appPreferences.isUserPaidToSubscribed)
            ) {
                UpgradePremiumActivity::class.java
            } else {
                MainActivity::class.java
            }
        } else {
            if (isNotSupportedLanguage &&
                (!appPreferences.isUserPaidToRemoveAds && !appPreferences.isUserPaidToSubscribed)
            ) {
                UpgradePremiumActivity::class.java
            } else {
                MainActivity::class.java
            }
        }

    /**
     * Order matters: content is set before views are wired, the adapter is created before the list
     * is submitted, and the collectors start before the list fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isRemoteFlagS) {
            hideSystemBars()
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // One-time open event, cleared before logging so it fires only once per install.
        if (appPreferences.isFirstOpenChangeLanguage) {
            appPreferences.isFirstOpenChangeLanguage = false
            analyticsManager.logEvent("first_1_open_change_language")
        }
        setContentView(binding.root)
        setupViews()
        observeFlows()
        setupLanguageList()
    }

    override fun onDestroy() {
        // Releases this screen's anchored ad before the base teardown.
        adsManager.releaseBannerNative(
            AdPlaceName.ANCHORED_CHANGE_LANGUAGE_BOTTOM,
        )
        super.onDestroy()
    }

    /**
     * System bars are hidden again on each focus change, so they stay hidden after focus returns,
     * for example after a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isRemoteFlagS) {
            hideSystemBars()
        }
    }

    companion object
}
