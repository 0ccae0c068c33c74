/*
 * Runs the uninstall-question screen: it shows an anchored banner or native ad, preloads a
 * full-screen ad, and sends the user either to a reason screen or back into MainActivity.
 * onViewCreated registers the back callback, logs analytics, wires the clicks and starts four flow
 * collectors. Cooldown and network emissions reload the ads, banner events fill or hide the ad
 * slot, and a full-screen ad event for the reason place opens ReasonUninstallFragment. That
 * navigation is deferred through pendingReasonNavigation while the fragment is not resumed, and
 * onResume replays it. Every other exit restarts MainActivity in a cleared task.
 */
package melbenex.app.recoveryfilez.features.main.main.uninstall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import dagger.hilt.android.AndroidEntryPoint

import app.binding.UninstallProblemsBinding

import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.ext.TransitionType
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.isRtl
import melbenex.recoveryfilez.manager.NetworkConnectionManager
import melbenex.recoveryfilez.FragmentExtensionsKt.runWithContext
import melbenex.recoveryfilez.FragmentExtensionsKt.setupEdgeToEdge
import melbenex.recoveryfilez.show

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ads.AdEvent
import ads.AdState
import ads.AdsManager
import services.RemoteConfigRepository

import animation.TransitionAnimations

import viewbinding.viewBinding

import network.NetworkUtils

@AndroidEntryPoint
class UninstallFragment : Hilt_UninstallFragment(R.layout.fragment_uninstall), CoroutineScope {

    /**
     * True only between onResume and onPause; handleReasonNavigation checks it to decide whether
     * to commit the fragment transaction now or defer it.
     */
    private var resumed = false
    /**
     * Set when the reason-screen ad event arrives while paused; onResume consumes it and clears
     * it.
     */
    private var pendingReasonNavigation = false

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    private val binding by viewBinding(UninstallProblemsBinding::bind)
    /**
     * Starts true, so a first check that finds a connection does not reload ads; only a
     * false-to-true change reloads them.
     */
    private var wasConnected = true
    /**
     * Parent of every coroutine launched here, so cancelChildren in onDestroyView stops them all.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Enabled from creation; back leaves through a fresh MainActivity rather than popping this
     * screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            openMainActivity(false)
        }
    }

    private fun observeState() {
        // Collected from STARTED; every emission calls showAds, whatever value it carries.
        collectStateFlow(adsManager.cooldownFlow, Lifecycle.State.STARTED) {
            onConnectionChanged(it)
        }
        // Collected only while RESUMED; each emission schedules a delayed connectivity recheck.
        collectStateFlow(networkConnectionManager.networkStatus, Lifecycle.State.RESUMED) {
            onConnectionReady(it)
        }
        collectSharedFlow(adsManager.bannerNativeFlow) { status ->
            handleBannerAd(status)
        }
        collectSharedFlow(adsManager.fullScreenFlow) { status ->
            handleReasonNavigation(status)
        }
    }

    private fun onConnectionChanged(hasInternet: Boolean) {
        showAds()
    }

    private fun onConnectionReady(ready: Boolean) {
        // The new scope shares this fragment's context, so its job is a child of job and
        // onDestroyView cancels it. After 1000 ms, connectivity is read again rather than taken
        // from the emitted value.
        CoroutineScope(coroutineContext).launch {
            delay(1000L)
            runWithContext(this@UninstallFragment) { context -> updateConnection(context) }
        }
    }

    // Reloads the ads once the connection comes back after being lost.
    private fun updateConnection(context: Context) {
        // Reads connectivity directly from the system at the moment the delayed check runs.
        val isConnected = NetworkUtils.isNetworkAvailable(requireActivity())
        // Example: with wasConnected true, a check finding no network does nothing and stores
        // false; the next check finding a network reloads the ads and stores true.
        if (isConnected && !wasConnected) {
            showAds()
        }
        wasConnected = isConnected
    }

    private fun handleBannerAd(uiResource: AdState) {
        // Only states for ANCHORED_UNINSTALL_BOTTOM touch the ad slot. Sized states set dimensions
        // before showing it, banner and native states show it and then fill it, and error states
        // hide it.
        when (uiResource) {
            is AdState.AdUiResourceSized -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_UNINSTALL_BOTTOM) {
                    binding.layoutBannerNative.setAdSize(
                        uiResource.adType,
                        uiResource.nativeSize,
                        uiResource.width,
                        uiResource.height,
                        uiResource.density
                    )
                    binding.layoutBannerNative.show()
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_UNINSTALL_BOTTOM) {
                    binding.layoutBannerNative.show()
                    binding.layoutBannerNative.setBanner(
                        uiResource.adView,
                        uiResource.adSize,
                    )
                }
            }

            is AdState.AdUiResourceNative -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_UNINSTALL_BOTTOM) {
                    binding.layoutBannerNative.show()
                    binding.layoutBannerNative.setNativeAd(uiResource.nativeAd)
                }
            }

            is AdState.AdUiResourceError -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_UNINSTALL_BOTTOM) {
                    binding.layoutBannerNative.hide()
                }
            }
        }
    }

    private fun handleReasonNavigation(uiResource: AdEvent) {
        // Only an AdPlaceEvent for ACTION_OPEN_REASON_UNINSTALL continues; other events return
        // without doing anything.
        if (uiResource is AdEvent.AdPlaceEvent) {
            if (uiResource.placeName != AdPlaceName.ACTION_OPEN_REASON_UNINSTALL) return
        } else {
            return
        }
        if (resumed) {
            val fragmentManager = parentFragmentManager
            val type: TransitionType? = TransitionType.DETAIL
            val fragment = ReasonUninstallFragment()
            val remoteConfig = remoteConfigRepository
            val tag = fragment.javaClass.name
            // If a ReasonUninstallFragment is already on the back stack under this tag, it is
            // popped inclusively, so the stack never holds two copies.
            if (fragmentManager.findFragmentByTag(tag) != null) {
                fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            val transaction = fragmentManager.beginTransaction()
            // type is always DETAIL, so animations are always set; useStandardSet picks the set,
            // and the alternate set passes 0 for pop-enter, which means no animation for that
            // step.
            if (type != null) {
                if (TransitionAnimations.useStandardSet) {
                    transaction.setCustomAnimations(TransitionAnimations.enterAnim, TransitionAnimations.exitAnim, TransitionAnimations.popEnterAnim, TransitionAnimations.popExitAnim)
                } else {
                    transaction.setCustomAnimations(TransitionAnimations.altEnterAnim, TransitionAnimations.altExitAnim, 0, TransitionAnimations.altPopExitAnim)
                }
            }
            transaction.setReorderingAllowed(true)
            // Replaces the content of uninstall_container and records the change on the back stack
            // under the same tag that the lookup above uses.
            transaction.replace(R.id.uninstall_container, fragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        } else {
            // Navigation waits until the fragment is resumed again.
            pendingReasonNavigation = true
        }
    }

    private fun setupClickListeners() {
        val context = requireContext()
        // The back arrow is mirrored for right-to-left layouts.
        if (context.isRtl) {
            binding.imgBack.rotation = 180f
        }
        binding.apply {
            imgBack.setOnClickListener { onCloseClicked(it) }
            btnGoToHome.setOnClickListener { onBackButtonClicked(it) }
            btnNotUninstall.setOnClickListener { onNotUninstallClicked(it) }
            tvUninstall.setOnClickListener { onUninstallClicked(it) }
            btnImageScan.setOnClickListener { onHomeClicked(it) }
        }
    }

    private fun onCloseClicked(view: View) {
        openMainActivity(false)
    }

    private fun onBackButtonClicked(view: View) {
        openMainActivity(false)
    }

    private fun onNotUninstallClicked(view: View) {
        openMainActivity(false)
    }

    /**
     * This only asks the ads manager to show its full-screen ad; navigation happens later, when
     * fullScreenFlow emits the matching place event.
     */
    private fun onUninstallClicked(view: View) {
        adsManager.showFullScreenAd(
            requireActivity(),
            AdPlaceName.ACTION_OPEN_REASON_UNINSTALL
        )
    }

    private fun onHomeClicked(view: View) {
        openMainActivity(true)
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task before MainActivity starts. When
     * toRecoveryPhoto is true, an extra names the recovery-photo screen as the target.
     */
    private fun openMainActivity(toRecoveryPhoto: Boolean) {
        val intent = Intent(requireContext(), MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (toRecoveryPhoto) {
                putExtra(
                    "KEY_SHORTCUT_TARGET_SCREEN",
                    ScreenType.RecoveryPhoto.screenName
                )
            }
        }
        startActivity(intent)
    }

    /**
     * Shows the bottom ad and preloads the full-screen ad for the reason place, so it can be ready
     * when Uninstall is tapped.
     */
    private fun showAds() {
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_UNINSTALL_BOTTOM)
        adsManager.requestAd(
            requireActivity(),
            AdPlaceName.ACTION_OPEN_REASON_UNINSTALL
        )
    }

    override fun onDestroyView() {
        // The ad for this place is released while the view still exists, before super tears it
        // down.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_UNINSTALL_BOTTOM)
        // Cancelling the children of the fragment's job stops any pending delayed connection check,
        // so it never runs against a destroyed view.
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // From here on, reason-navigation events are deferred until the next onResume.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        setupEdgeToEdge(this)
        // The top margin equals the status bar height, so the problems layout sits below it under
        // edge-to-edge drawing.
        binding.layoutProblems.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = getStatusBarHeight(this@UninstallFragment)
        }
        resumed = true
        // Replays deferred navigation with the same transaction that handleReasonNavigation
        // builds; the flag is cleared first, so it runs once.
        if (pendingReasonNavigation) {
            pendingReasonNavigation = false
            val fragmentManager = parentFragmentManager
            val type: TransitionType? = TransitionType.DETAIL
            val fragment = ReasonUninstallFragment()
            val remoteConfig = remoteConfigRepository
            val tag = fragment.javaClass.name
            if (fragmentManager.findFragmentByTag(tag) != null) {
                fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            val transaction = fragmentManager.beginTransaction()
            if (type != null) {
                if (TransitionAnimations.useStandardSet) {
                    transaction.setCustomAnimations(TransitionAnimations.enterAnim, TransitionAnimations.exitAnim, TransitionAnimations.popEnterAnim, TransitionAnimations.popExitAnim)
                } else {
                    transaction.setCustomAnimations(TransitionAnimations.altEnterAnim, TransitionAnimations.altExitAnim, 0, TransitionAnimations.altPopExitAnim)
                }
            }
            transaction.setReorderingAllowed(true)
            transaction.replace(R.id.uninstall_container, fragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        analyticsManager.logScreenView(ScreenType.Uninstall.screenName)
        analyticsManager.logEvent("uninstall_screen_question")
        setupClickListeners()
        // The collectors are started after the click listeners are set up.
        observeState()
    }
}
