/*
 * The home screen: tiles that open photo, video and other-file recovery, a restored-files entry, a
 * storage usage card, an optional promo for another app, an upgrade button and a bottom slot for a
 * banner or native ad. Five of the click handlers share one time-based lock, then turn the tap
 * into an event. Recovery, restored and analyze events go to the activity-scoped
 * MainSharedViewModel; settings and upgrade events go to the parent-scoped MainHostViewModel.
 * Missing storage permission is handled by forwarding the current screen to
 * OnRequestStorageDelegationImpl, which therefore has to be initialised in onCreate. Storage stats
 * are requested by updateCapacityCard and drawn later by the primaryVolumeStorage collector in
 * observeState.
 */
package melbenex.app.recoveryfilez.features.main.main

import ads.AdState
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.storage.FirebaseStorage
import app.binding.HomeScreenBinding
import dagger.hilt.android.AndroidEntryPoint
import callbacks.MainFragmentCallbacks
import media.files.FileUtils
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.dialog.ExitAppConfirmDialogFragment
import melbenex.app.recoveryfilez.dialog.RatingAppBottomDialogFragment
import melbenex.app.recoveryfilez.features.main.MainEvent
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.app.recoveryfilez.features.main.main.MainEvent as MainNavigationEvent
import melbenex.app.recoveryfilez.features.main.StorageSharedViewModel
import melbenex.app.recoveryfilez.permission.OnRequestStorageDelegationImpl
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.admob.AppOpenAdManager
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.BaseFragment
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.getSimCountry
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.hasStoragePermission
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.openUrl
import melbenex.recoveryfilez.pushdown.ClickPushDown
import melbenex.recoveryfilez.setGoneIf
import melbenex.recoveryfilez.setVisibleIf
import melbenex.recoveryfilez.show
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import network.isNetworkAvailable
import viewbinding.viewBinding

@AndroidEntryPoint
class MainFragment : BaseMainFragment(R.layout.fragment_main), MainFragmentCallbacks {

    /** ===== State ===== */
    // True when the feature is enabled and the SIM country is not in the excluded list.
    private val hidefAdsEnabledLazy by lazy {
        // Evaluated once, on first access, so later remote config or SIM changes are not picked up
        // by this fragment instance. The excluded list is comma separated and trimmed, and the
        // match is exact: with "US, VN" the list becomes ["US","VN"], and a SIM country of "VN"
        // makes the whole value false.
        remoteConfigRepository.getIapConfig().isShowUpgradePremium &&
                !remoteConfigRepository
                    .getIapConfig().upgradePremiumDisableByCountry
                    .split(",")
                    .map { it.trim() }
                    .contains(requireContext().getSimCountry())
    }

    /**
     * One flag is shared by the photo, video, other-file, restored and settings handlers, so a tap
     * on any of them blocks all five for clickDelayMs. The promo, upgrade and capacity handlers
     * ignore it.
     */
    private var clickLocked = false

    /** ===== ViewModels ===== */
    private val mainViewModel: MainSharedViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this
     * instance; requireParentFragment throws if this fragment is not hosted as a child.
     */
    override val sharedViewModel: MainHostViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Alias used wherever the code reads currentScreenType or sends a navigation event.
     */
    private val navigationViewModel get() = sharedViewModel

    private val storageViewModel: StorageSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Only usable between view creation and onDestroyView; the collectors below touch it, so they
     * must stay tied to the view lifecycle.
     */
    private val binding: HomeScreenBinding by viewBinding(HomeScreenBinding::bind)

    /** ===== Delegate ===== */
    private val storagePermissionDelegate = OnRequestStorageDelegationImpl()

    /** ===== Click delay ===== */
    private val clickDelayMs = 500L

    override val screenType: ScreenType
        get() = ScreenType.Main

    /**
     * Forwards to the delegate, which must already have been initialised in onCreate. Callers pass
     * true as the second flag only from the restored-files tap, and false from setupViews and the
     * capacity tap.
     */
    override fun onScreenTypeChanged(
        currentScreenType: ScreenType,
        showAds2: Boolean,
        showAds3: Boolean,
    ) {
        storagePermissionDelegate.onScreenTypeChanged(currentScreenType, showAds2, showAds3)
    }

    /** ===== Permission ===== */
    fun requestStoragePermission(
        fragment: BaseFragment,
        appPreferences: AppPreferences,
        onUserSelectDoNotShowAgain: (doNotShowAgainEnable: Boolean) -> Unit,
        permissionGranted: (isPermissionGranted: Boolean) -> Unit,
    ) {
        // Only hands the fragment, the preferences and both callbacks to the delegate; the
        // callbacks later decide what a grant or a do-not-show-again choice does here.
        storagePermissionDelegate.init(
            fragment,
            appPreferences,
            onUserSelectDoNotShowAgain,
            permissionGranted,
        )
    }

    /** ===== Lifecycle ===== */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("hails", "onCreate[ANCHORED_MAIN_BOTTOM]: $this")

        // Set up in onCreate so the delegate is ready before any click handler or setupViews calls
        // onScreenTypeChanged. The do-not-show-again choice is discarded. A grant opens the restored pager.
        requestStoragePermission(
            this,
            appPreferences,
            ::ignoreResult,
            ::openRestoredPagerIfGranted,
        )

        // The flag is cleared before the event is logged, so "first_open_home2" is sent only while
        // the stored flag is still true, once per saved preferences.
        if (appPreferences.isFirstOpenHome) {
            appPreferences.isFirstOpenHome = false
            analyticsManager.logEvent("first_open_home2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("hails", "onViewCreated[ANCHORED_MAIN_BOTTOM]: $this")

    }

    override fun onDestroyView() {
        Log.d("hails", "onDestroyView[ANCHORED_MAIN_BOTTOM]: $this")

        // Releases the two places whose ads belong to this view's lifetime, before super tears the
        // view down.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_MAIN_BOTTOM)
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_CONFIRM_EXIT_APP)

        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d("hails", "onDestroyView[ANCHORED_MAIN_BOTTOM]: $this")
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Shows the reopen app-open ad only when storage permission is missing and the device runs
        // API 29 or higher.
        if (!requireContext().hasStoragePermission &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            appOpenAdManager.showAdIfAvailable(requireActivity(), AdPlaceName.APP_REOPEN)
        }
    }

    /** ===== UI Setup ===== */
    override fun setupViews() {
        super.setupViews()

        // Pushes the settings icon down by the status bar height so it is not drawn under the
        // status bar. The cast requires the parent to be a ConstraintLayout and throws
        // ClassCastException otherwise.
        binding.imgSetting.layoutParams =
            (binding.imgSetting.layoutParams as ConstraintLayout.LayoutParams)
                .apply { topMargin = getStatusBarHeight(this@MainFragment) }

        binding.imgUpgradePremium.layoutParams =
            (binding.imgUpgradePremium.layoutParams as ConstraintLayout.LayoutParams)
                .apply { topMargin = getStatusBarHeight(this@MainFragment) }

        // The upgrade button is gone if the user paid for a subscription, paid to remove ads, or
        // the promo flag computed above is false; it shows only when none of these apply.
        binding.imgUpgradePremium.setGoneIf(
            appPreferences.isUserPaidToSubscribed ||
                    appPreferences.isUserPaidToRemoveAds ||
                    !isHidefAdsEnabled()
        )

        // Asks for a rating only after at least one restored file, while permission is held and
        // the user has not rated. openAppCount % 3 == 2 matches 2, 5, 8 and so on, so 5 shows the
        // prompt and 3 or 4 do not.
        if (!App.shouldSkipRatingPrompt()
            && !appPreferences.isUserRated
            && appPreferences.restoredFileCount > 0
            && (appPreferences.openAppCount == 2 ||
                    appPreferences.openAppCount % 3 == 2)
            && requireActivity().hasStoragePermission
        ) {
            RatingAppBottomDialogFragment().apply {
                // A newly created dialog fragment is not visible yet, so this check passes and
                // show runs whenever the conditions above hold.
                if (!isVisible) show(
                    this@MainFragment.childFragmentManager,
                    ""
                )
            }
        }

        // If remote config asks for a permission request on opening and permission is missing, the
        // delegate is triggered at once with the second flag false.
        if (remoteConfigRepository.getAppConfig().isRequestPermissionWhenOpenMain &&
            !requireActivity().hasStoragePermission
        ) {
            onScreenTypeChanged(
                this.navigationViewModel.currentScreenType, false,
                remoteConfigRepository.getAppConfig().isEnableRequestStoragePermissionNewDesign,
            )
        }

        binding.tvMainTitle.text = remoteConfigRepository.getAppConfig().mainTitleValue

        // Shows or hides the capacity card and, when it is shown, starts loading the stats that
        // the observeState collector renders.
        updateCapacityCard()

        // The promo only appears with the config flag on and a network connection. Its icon is
        // fetched from Firebase Storage with memory and disk caching both turned off, so it is
        // downloaded again on every setup; the placeholder stays if the load fails.
        if (remoteConfigRepository.getAppConfig().isShowAdsOtherApp &&
            requireContext().isNetworkAvailable()
        ) {
            binding.layoutAdsHidefAds.show()

            Glide.with(this)
                .load(
                    FirebaseStorage.getInstance()
                        .reference
                        .child("app_icons/hidef.png")
                )
                .placeholder(R.drawable.ic_hidef_app_logo)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.imgIconHidefApp)
        }
    }

    /** ===== Listeners ===== */
    override fun setupClickListeners() {
        super.setupClickListeners()

        // Each tile gets the push-down touch effect and a method reference handler; the promo and
        // upgrade views further down are wired without the effect.
        ClickPushDown
            .applyTo(binding.layoutRecoveryPhoto)
            .setOnClickListener(::onRecoveryPhotoClicked)

        ClickPushDown
            .applyTo(binding.layoutRecoveryVideo)
            .setOnClickListener(::onRecoveryVideoClicked)

        ClickPushDown
            .applyTo(binding.layoutRecoveryOtherFile)
            .setOnClickListener(::onRecoveryOtherClicked)

        ClickPushDown
            .applyTo(binding.layoutRestoredFile)
            .setOnClickListener(::onRestoredFileClicked)

        ClickPushDown
            .applyTo(binding.imgSetting)
            .setOnClickListener(::onSettingsClicked)

        binding.layoutAdsHidefAds.setOnClickListener(::onHidefAdsClicked)

        ClickPushDown
            .applyTo(binding.layoutStorageCapacity)
            .setOnClickListener(::onCapacityClicked)

        binding.imgUpgradePremium.setOnClickListener(::onSecondaryNavClicked)
    }

    /** ===== Ads ===== */
    override fun loadBannerAds() {
        super.loadBannerAds()

        // Five places are requested here, but this fragment's collector only draws
        // ANCHORED_MAIN_BOTTOM; the other results reach whatever else observes bannerNativeFlow.
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_MAIN_BOTTOM)
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_RECOVERY_ALBUM_BOTTOM)
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_RECOVERY_LIST_BOTTOM)
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_ANALYZE_STORAGE_BOTTOM)
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_CONFIRM_EXIT_APP)
    }

    override fun observeState() {
        super.observeState()

        // Every emission is filtered by placeName, so results for other places leave this layout
        // unchanged. Banner and native results fill and show the slot, an error hides it, and a
        // sized result sets dimensions first and then shows it.
        collectStateFlow(adsManager.bannerNativeFlow) { adUiResource ->

            when (adUiResource) {
                is AdState.AdUiResourceBanner -> {
                    if (adUiResource.placeName == AdPlaceName.ANCHORED_MAIN_BOTTOM) {
                        binding.layoutBannerNative.show()
                        binding.layoutBannerNative.setBanner(
                            adUiResource.adView,
                            adUiResource.adSize,
                        )
                    }
                }

                is AdState.AdUiResourceNative -> {
                    if (adUiResource.placeName == AdPlaceName.ANCHORED_MAIN_BOTTOM) {
                        binding.layoutBannerNative.show()
                        binding.layoutBannerNative.setNativeAd(adUiResource.nativeAd, adUiResource.nativeSize)
                    }
                }

                is AdState.AdUiResourceError -> {
                    if (adUiResource.placeName == AdPlaceName.ANCHORED_MAIN_BOTTOM) {
                        binding.layoutBannerNative.hide()
                    }
                }

                is AdState.AdUiResourceSized -> {
                    if (adUiResource.placeName == AdPlaceName.ANCHORED_MAIN_BOTTOM) {
                        binding.layoutBannerNative.setAdSize(
                            adUiResource.adType, adUiResource.nativeSize,
                            adUiResource.width, adUiResource.height, adUiResource.density,
                        )
                        binding.layoutBannerNative.show()
                    }
                }
            }
        }


        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // cannot write to a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            storageViewModel.primaryVolumeStorage.collect { storageVolumePrimary ->

                if (storageVolumePrimary == null) return@collect

                // Before stats are computed the flow holds null and the collector skips it, which
                // leaves the label and bar as they were.
                binding.tvStorageUsedLabel
                    .setText(
                        getString(
                            R.string.analyze_storage_label_used,
                            FileUtils.formatFileSize(storageVolumePrimary.usageStorageSpace),
                            FileUtils.formatFileSize(storageVolumePrimary.totalStorageSpace),
                        )
                    )
                // Segments are cleared first so that a second emission replaces the bar instead of
                // stacking more segments onto it.
                binding.storageCapacity.clearSegments()
                storageVolumePrimary.mineTypeSizeList.forEach {
                    binding.storageCapacity.addSegment(
                        it.percentOnTotalStorage,
                        it.color,
                    )
                }
            }
        }

        // When the shared permission state becomes true, the card is re-evaluated so it appears
        // and loads stats without the screen being reopened.
        collectStateFlow(mainViewModel.permissionsGranted) { isGranted ->
            if (isGranted) updateCapacityCard()
        }
    }

    /** ===== Click Handlers ===== */
    private fun onRecoveryPhotoClicked(v: View) {
        // The lock is set before dispatching and released by a runnable posted on the clicked
        // view, so a second tap within 500 ms returns here without sending a second event.
        if (clickLocked) return
        clickLocked = true

        analyticsManager.logEvent("open_recovery_photo")
        dispatchScreenAction(
            MainEvent.OpenRecoveryFlow(
                ScreenType.RecoveryPhoto
            )
        )

        v.postDelayed(
            {
                clickLocked = false
            },
            clickDelayMs,
        )
    }

    private fun onRecoveryVideoClicked(v: View) {
        if (clickLocked) return
        clickLocked = true

        analyticsManager.logEvent("open_recovery_video")
        dispatchScreenAction(
            MainEvent.OpenRecoveryFlow(
                ScreenType.RecoveryVideo
            )
        )

        v.postDelayed({ clickLocked = false }, clickDelayMs)
    }

    private fun onRecoveryOtherClicked(v: View) {
        if (clickLocked) return
        clickLocked = true

        analyticsManager.logEvent("open_recovery_other")
        dispatchScreenAction(
            MainEvent.OpenRecoveryFlow(
                ScreenType.RecoveryOther
            )
        )

        v.postDelayed({ clickLocked = false }, clickDelayMs)
    }

    private fun onRestoredFileClicked(v: View) {
        if (clickLocked) return
        clickLocked = true

        analyticsManager.logEvent("open_restored_file")

        // Without permission, the tap is routed to the delegate with the second flag true; if
        // permission is then granted, openRestoredPagerIfGranted opens the same pager. With
        // permission, the event is sent directly.
        if (!requireContext().hasStoragePermission) {
            onScreenTypeChanged(
                navigationViewModel.currentScreenType,
                true,
                remoteConfigRepository.getAppConfig().isEnableRequestStoragePermissionNewDesign,
            )
        } else {
            dispatchScreenAction(
                MainEvent.OpenRestoredFlow(
                    ScreenType.RestoredPager
                )
            )
        }

        v.postDelayed({ clickLocked = false }, clickDelayMs)
    }

    private fun onSettingsClicked(v: View) {
        if (clickLocked) return
        clickLocked = true
        analyticsManager.logEvent("open_settings")

        // Settings goes through the parent-scoped view model, unlike the recovery tiles, which use
        // the activity-scoped one.
        dispatchNavigation(MainNavigationEvent.OpenSettings.INSTANCE)

        v.postDelayed({ clickLocked = false }, clickDelayMs)
    }

    private fun onHidefAdsClicked(v: View) {
        analyticsManager.logEvent("open_click_ads_hidef_app")

        // Opens the store link provided by remote config.
        requireContext().openUrl(remoteConfigRepository.getAppConfig().playStoreLinkHideFApp)
    }

    private fun onSecondaryNavClicked(v: View) {
        // No analytics event and no click lock here, so quick repeated taps can send this event
        // more than once.
        dispatchNavigation(MainNavigationEvent.OpenUpgradePremium.INSTANCE)
    }

    private fun onCapacityClicked(v: View) {
        analyticsManager.logEvent("open_capacity")

        // With permission, the storage analysis screen opens. Without it, the delegate is
        // triggered with the second flag false, and the grant callback from onCreate opens the
        // restored pager, not the analysis screen.
        if (requireActivity().hasStoragePermission) {
            dispatchScreenAction(
                MainEvent.OpenAnalyzeStorage.INSTANCE
            )
        } else {
            onScreenTypeChanged(
                navigationViewModel.currentScreenType,
                false,
                remoteConfigRepository.getAppConfig().isEnableRequestStoragePermissionNewDesign,
            )
        }

    }

    /** ===== Dialog ===== */
    override fun onExitRequested() {
        // exitProcess never returns, so when the alert is disabled the dialog code below is never
        // reached.
        if (!remoteConfigRepository.getAppConfig().isShowAlertPopupWhenExitApp) {
            requireActivity().finish()
            exitProcess(0)
        }
        // The dialog's exit listener also finishes the activity and kills the process; dismissing
        // the dialog any other way leaves the app running.
        ExitAppConfirmDialogFragment().apply {
            setExitListener {
                requireActivity().finish()
                exitProcess(0)
            }
            show(this@MainFragment.childFragmentManager, "")
        }
    }

    /** ===== Helpers ===== */
    private fun isHidefAdsEnabled(): Boolean = hidefAdsEnabledLazy

    /**
     * The value combines the remote config flag with the storage permission: the card needs both
     * to appear, and stats are only requested when it does.
     */
    private fun updateCapacityCard() {
        val hasPermission = remoteConfigRepository.getAppConfig().isShowStorageCapacity &&
                requireActivity().hasStoragePermission

        binding.layoutStorageCapacity.setVisibleIf(hasPermission)

        if (hasPermission) {
            storageViewModel.getPrimaryVolumeStorageStats()
        }
    }

    private fun ignoreResult(@Suppress("UNUSED_PARAMETER") result: Boolean) {
        // Intentionally empty.
    }

    /**
     * Grant callback passed to the delegate in onCreate; a denial does nothing.
     */
    private fun openRestoredPagerIfGranted(isGranted: Boolean) {
        if (isGranted) {
            dispatchScreenAction(
                MainEvent.OpenRestoredFlow(
                    ScreenType.RestoredPager
                )
            )
        }
    }

    /**
     * Sends to the activity-scoped view model. If the monetisation config requires it, the bottom
     * ad is released and reloaded on every dispatch, including ones that don't leave this screen.
     */
    private fun dispatchScreenAction(event: MainEvent) {
        mainViewModel.sendEvent(event)

        if (remoteConfigRepository.getMonetConfig().isShouldReloadBannerNativeOnNavigation) {
            adsManager.releaseThenReloadBannerNative(requireActivity(), AdPlaceName.ANCHORED_MAIN_BOTTOM)
        }
    }

    /**
     * Takes this package's MainEvent, imported as MainNavigationEvent, which is a separate type
     * from the MainEvent used by dispatchScreenAction. Ad reload behaviour is the same as there.
     */
    private fun dispatchNavigation(event: MainNavigationEvent) {
        navigationViewModel.sendEvent(event)

        if (remoteConfigRepository.getMonetConfig().isShouldReloadBannerNativeOnNavigation) {
            adsManager.releaseThenReloadBannerNative(requireActivity(), AdPlaceName.ANCHORED_MAIN_BOTTOM)
        }
    }

    /** ===== Ads Manager ===== */
    @Inject
    lateinit var appOpenAdManager: AppOpenAdManager
}
