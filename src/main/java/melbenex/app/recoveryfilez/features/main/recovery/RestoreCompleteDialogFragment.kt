/*
 * Shows a full-screen dialog after files have been restored. It styles a two-part message chosen
 * by file type and wires buttons for continuing, viewing the restored files, rating and going
 * home. It also shows an anchored banner or native ad. The view and home paths do not navigate
 * directly: they request a full-screen ad through AdsManager, and navigation happens only when the
 * matching AdPlaceEvent comes back on fullScreenFlow. The resumed and pendingOpen flags defer that
 * navigation until the fragment is resumed.
 */
package melbenex.app.recoveryfilez.features.main.recovery

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.App
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.OtherType
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.app.recoveryfilez.dialog.RatingAppBottomDialogFragment
import melbenex.app.recoveryfilez.dialog.ExitConfirmDialog
import melbenex.app.recoveryfilez.features.main.MainEvent
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.app.recoveryfilez.features.main.main.MainHostFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.show
import melbenex.recoveryfilez.pushdown.ClickPushDown
import javax.inject.Inject
import ads.AdEvent
import ads.AdState
import ads.AdsManager
import viewbinding.viewBinding
import melbenex.recoveryfilez.FragmentExtensionsKt
import app.binding.FragmentRestoreCompleteBinding
import app.album.other.AlbumOtherFragment
import app.album.photo.AlbumPhotoFragment
import app.album.video.AlbumVideoFragment
import app.recovery.other.OtherRecoveryFragment
import app.recovery.photo.PhotoRecoveryFragment
import app.recovery.video.VideoRecoveryFragment

/**
 * Hilt injects the three lateinit managers, so they are only usable once injection has run, before
 * setupDialog is called.
 */
@AndroidEntryPoint
class RestoreCompleteDialogFragment :
    HiltRestoreCompleteDialogFragment(R.layout.fragment_restore_complete) {

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var adsManager: AdsManager

    private val binding by viewBinding(FragmentRestoreCompleteBinding::bind)

    /**
     * True when the dialog was opened from a detail screen; it chooses both the ad place for the
     * view button and the back-stack target in navigateToRestoredFiles.
     */
    private var fromDetail = false

    var isFromDetail: Boolean
        get() = fromDetail
        set(value) {
            fromDetail = value
        }

    /**
     * Defaults to PhotoType when the caller never sets fileTypeValue, so the photo texts and
     * targets are used.
     */
    private var fileType: FileType = PhotoType
    var fileTypeValue: FileType
        get() = fileType
        set(value) {
            fileType = value
        }
    /**
     * Set only when the view button is tapped and read later in openRestoredFlow, so the value
     * from the last tap is the one sent.
     */
    private var screenType: ScreenType = ScreenType.RestoredPhoto
    private val sharedViewModel: MainSharedViewModel by activityViewModels()

    override fun setupDialog() {
        // Any FileType other than PhotoType or VideoType gets the other-files text.
        val descriptionText = when (fileType) {
            PhotoType -> getString(R.string.restore_complete_label_photo_restore_success)
            VideoType -> getString(R.string.restore_complete_label_video_restore_success)
            else -> getString(R.string.restore_complete_label_other_file_restore_success)
        }
        // Turns the back arrow around so it points the right way in right-to-left layouts.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.imgBack.rotation = 180f
        }
        binding.run {
            // The text before the first newline becomes the title and the rest becomes the
            // description. setSpan does not accept a negative end, so each of these strings must
            // contain a newline.
            val firstLineEndIndex = descriptionText.indexOf("\n")

            val spannableFirstLine = SpannableStringBuilder(descriptionText)

            val titleStyle =
                TextAppearanceSpan(requireContext(), R.style.Title20SemiBold)
            val titleColor =
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_primary
                    )
                )

            val descriptionStyle =
                TextAppearanceSpan(requireContext(), R.style.Title16Medium)
            val descriptionColor =
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_secondary
                    )
                )

            spannableFirstLine.setSpan(
                titleStyle,
                0,
                firstLineEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableFirstLine.setSpan(
                titleColor,
                0,
                firstLineEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The description span starts at firstLineEndIndex + 1 so it skips the newline. For
            // "Done\nSaved", the index is 4, the title covers 0..4 and the description covers
            // 5..10.
            spannableFirstLine.setSpan(
                descriptionStyle,
                firstLineEndIndex + 1,
                descriptionText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableFirstLine.setSpan(
                descriptionColor,
                firstLineEndIndex + 1,
                descriptionText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvDescription.text = spannableFirstLine
            ClickPushDown.attachTo(tvContinue).setOnClickListener {
                navigateToRestoredFiles()
            }
            ClickPushDown.attachTo(tvView).setOnClickListener {
                analyticsManager.logEvent("restore_complete_view_file", emptyMap<String, Any>())
                // Any FileType not matched by the three checks opens the restored photo screen.
                screenType = when (fileType) {
                    is PhotoType -> ScreenType.RestoredPhoto
                    is VideoType -> ScreenType.RestoredVideo
                    is OtherType -> ScreenType.RestoredOther
                    else -> ScreenType.RestoredPhoto
                }
                // The ad place differs by origin, and handleAdEvent treats both places the same
                // way. Navigation waits for that callback.
                if (fromDetail) {
                    adsManager.showFullScreenAd(
                        requireActivity(),
                        AdPlaceName.ACTION_OPEN_RESTORED_FILES_IN_RESTORE_SUCCESS_FROM_DETAIL
                    )
                } else {
                    adsManager.showFullScreenAd(
                        requireActivity(),
                        AdPlaceName.ACTION_OPEN_RESTORED_FILES_IN_RESTORE_SUCCESS
                    )
                }
            }
            ClickPushDown.attachTo(ratingFirst.btnNotReally).setOnClickListener {
                // Send event when user selects "Not Really" for first rating
                analyticsManager.logEvent("satisfied_not_really", emptyMap<String, Any>())
                ratingFirst.root.hide()
            }

            ClickPushDown.attachTo(ratingFirst.btnGood).setOnClickListener {
                // Send event when user selects "Good" for first rating
                analyticsManager.logEvent("satisfied_good", emptyMap<String, Any>())
                ratingFirst.root.hide()
                showRatingDialog()
            }

            // The second rating row logs the same event names as the first, so analytics cannot
            // tell which row was used.
            ClickPushDown.attachTo(ratingSecond.btnNotReally).setOnClickListener {
                // Send event when user selects "Not Really" for second rating
                analyticsManager.logEvent("satisfied_not_really", emptyMap<String, Any>())
                ratingSecond.root.hide()
            }

            ClickPushDown.attachTo(ratingSecond.btnGood).setOnClickListener {
                // Send event when user selects "Good" for second rating
                analyticsManager.logEvent("satisfied_good", emptyMap<String, Any>())
                ratingSecond.root.hide()
                showRatingDialog()
            }
            ClickPushDown.attachTo(imgBack).setOnClickListener {
                navigateToRestoredFiles()
            }

            ClickPushDown.attachTo(imgHome).setOnClickListener {
                val exitDialog = ExitConfirmDialog(requireContext())
                // The exit dialog stays cancelable: no setting says otherwise.
                exitDialog.setListener {
                    // requireActivity throws if the fragment is no longer attached, and the
                    // listener can fire after the dialog has gone.
                    if (isAdded) {
                        adsManager.showFullScreenAd(
                            requireActivity(),
                            AdPlaceName.ACTION_ACCEPT_EXIT_IN_RECOVERY_LIST
                        )
                    }
                }
                exitDialog.show()
            }
        }
        // Collectors start before loadAds asks for the banner and the exit ad, so the resulting
        // states and events reach the handlers below.
        setupObservers()
        applyLayoutAdjustments()
        loadAds()
    }

    /**
     * resumed follows onResume and onPause. pendingOpen remembers an ad result that arrived while
     * the fragment was paused, for example while a full-screen ad covered it.
     */
    private var resumed = false
    private var pendingOpen = false
    private fun popToMainHost() {
        // A flag of 0 pops entries above the MainHostFragment entry and keeps that entry. This
        // uses the activity's manager, not parentFragmentManager.
        requireActivity().supportFragmentManager.popBackStack(MainHostFragment::class.java.name, 0)
    }

    /**
     * From detail, close and pop back to the screen the detail was opened from (the album detail
     * or the list of the file's type). Otherwise only close.
     */
    private fun navigateToRestoredFiles() {
        // For example, a VideoType from detail with the album flag off pops parentFragmentManager
        // back to VideoRecoveryFragment and keeps it on top.
        if (fromDetail) {
            dismiss()
            // The config flag that picks the album flow over the list flow picks the screen below.
            val showPhoto = remoteConfigRepository.getAppConfig().isEnableRecoveryAlbumFlow
            // Each type pops to its own screen (videos no longer share the other files' target).
            val destClazz = if (fileType == PhotoType) {
                if (showPhoto) {
                    AlbumPhotoFragment::class.java.name
                } else {
                    PhotoRecoveryFragment::class.java.name
                }
            } else if (fileType == VideoType) {
                if (showPhoto) AlbumVideoFragment::class.java.name else VideoRecoveryFragment::class.java.name
            } else {
                if (showPhoto) {
                    AlbumOtherFragment::class.java.name
                } else {
                    OtherRecoveryFragment::class.java.name
                }
            }
            // A flag of 0 keeps the destination entry. If no entry has that name, nothing is
            // popped.
            parentFragmentManager.popBackStack(destClazz, 0)
        } else {
            dismiss()
        }
    }

    private fun applyLayoutAdjustments() {
        // Add status bar margin on devices running Android 10
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Only API 29 gets this top margin, equal to the status bar height.
            binding.layoutContent.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
                topMargin = FragmentExtensionsKt.getStatusBarHeight(this@RestoreCompleteDialogFragment)
            }
        }
        // Count how often this screen is shown
        appPreferences.restoreCompleteShowCount++
        if (!adsManager.shouldSkipAd(AdPlaceName.ANCHORED_RESTORED_COMPLETE)) {
            // CENTER already includes CENTER_VERTICAL (0x10 | 0x11 = 0x11), so the title is fully
            // centred when the anchored ad may show. When that ad is skipped, the title is only
            // centred horizontally.
            binding.tvTitle.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER
        } else {
            binding.tvTitle.gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    private fun setupObservers() {
        // Observe banner state changes
        collectStateFlow(
            adsManager.bannerNativeFlow,
            Lifecycle.State.CREATED
        ) { banner ->
            handleBannerUiState(banner)
        }

        collectSharedFlow(
            adsManager.fullScreenFlow
        ) { event ->
            handleAdEvent(event)
        }
    }

    /**
     * bannerNativeFlow is shared by many ad places, so each branch acts only for
     * ANCHORED_RESTORED_COMPLETE.
     */
    private fun handleBannerUiState(state: AdState) {
        when (state) {
            is AdState.AdUiResourceSized -> {
                // The container is sized and made visible first; the banner or native content
                // arrives in a later state.
                if (state.placeName == AdPlaceName.ANCHORED_RESTORED_COMPLETE) {
                    binding.layoutBannerNative.setAdSize(
                        state.adType,
                        state.nativeSize,
                        state.width,
                        state.height,
                        state.density
                    )
                    binding.layoutBannerNative.show()
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (state.placeName == AdPlaceName.ANCHORED_RESTORED_COMPLETE) {
                    binding.layoutBannerNative.setBanner(state.adView, state.adSize)
                }
            }

            is AdState.AdUiResourceNative -> {
                if (state.placeName == AdPlaceName.ANCHORED_RESTORED_COMPLETE) {
                    binding.layoutBannerNative.setNativeAd(state.nativeAd)
                }
            }

            is AdState.AdUiResourceError -> {
                if (state.placeName == AdPlaceName.ANCHORED_RESTORED_COMPLETE) {
                    // On error the container is hidden, which removes the space it would have
                    // reserved.
                    binding.layoutBannerNative.hide()
                }
            }
        }
    }

    /**
     * Handles ad events from the ads manager
     */
    private fun handleAdEvent(event: AdEvent) {
        when (event) {
            is AdEvent.AdPlaceEvent -> {
                // Only these places matter here; full-screen events for any other place are
                // ignored.
                when (event.placeName) {
                    AdPlaceName.ACTION_OPEN_RESTORED_FILES_IN_RESTORE_SUCCESS_FROM_DETAIL,
                    AdPlaceName.ACTION_OPEN_RESTORED_FILES_IN_RESTORE_SUCCESS -> {
                        // If the event arrives while paused, the open is stored and onResume runs
                        // it. That way the back-stack pop and dismiss happen while the fragment is
                        // resumed.
                        if (resumed) {
                            openRestoredFlow()
                        } else {
                            pendingOpen = true
                        }
                    }

                    // Pairs with the request in loadAds and the exit dialog listener. Accepting
                    // exit returns to the main screen without dismissing this dialog here.
                    AdPlaceName.ACTION_ACCEPT_EXIT_IN_RECOVERY_LIST -> {
                        analyticsManager.logEvent("open_home_from_restored_complete", emptyMap<String, Any>())
                        sharedViewModel.sendEvent(
                            MainEvent.BackToMain.INSTANCE
                        )
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        // Releases the banner requested in loadAds before the view is torn down.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_RESTORED_COMPLETE)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // The flag is cleared before opening, so a deferred open runs only once.
        if (pendingOpen) {
            pendingOpen = false
            openRestoredFlow()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * The back stack is unwound to the main host first. Then BackToMain and OpenRestoredFlow are
     * sent in that order, using screenType from the last view tap, and the dialog closes last.
     */
    private fun openRestoredFlow() {
        popToMainHost()
        sharedViewModel.sendEvent(
            MainEvent.BackToMain.INSTANCE
        )
        sharedViewModel.sendEvent(
            MainEvent.OpenRestoredFlow(screenType)
        )
        dismiss()
    }

    private fun showRatingDialog() {
        // Sets the app-wide skipNextAppOpenAd flag before the rating sheet is shown in this
        // fragment's child manager.
        App.skipNextAppOpenAd = true
        RatingAppBottomDialogFragment().apply {
            if (!isVisible) {
                show(this@RestoreCompleteDialogFragment.childFragmentManager, "")
            }
        }
    }

    private fun loadAds() {
        adsManager.showBannerNative(
            requireActivity(),
            AdPlaceName.ANCHORED_RESTORED_COMPLETE
        )
        // Preloads the exit ad so it can be shown when the user confirms going home.
        adsManager.requestAd(
            requireActivity(),
            AdPlaceName.ACTION_ACCEPT_EXIT_IN_RECOVERY_LIST
        )
    }

    override fun onStart() {
        super.onStart()
        // A screen view is logged on every onStart, so coming back from the background counts
        // again.
        analyticsManager.logScreenView(ScreenType.RestoreComplete.screenName)
        // The window fills the screen and draws behind the system bars. A dim amount of 0 leaves
        // what lies behind it undarkened.
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        requireDialog().window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireDialog().window?.setDimAmount(0f)
    }
}
