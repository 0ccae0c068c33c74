/*
 * Shows the confirm-exit sheet with an anchored ad slot and reports the user's choice to exit
 * through a callback that the host sets. Once the view exists, it lets a touch outside cancel the
 * dialog and routes both the back key and the tap-to-exit text to that callback. It then
 * subscribes to the ads manager's banner/native state flow and asks for an ad at this dialog's
 * place. Tearing down the view releases that place's ad before the base class runs.
 */
package melbenex.app.recoveryfilez.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import ads.AdState
import ads.AdsManager
import app.binding.TapToExitBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.show
import javax.inject.Inject
import viewbinding.viewBinding

@AndroidEntryPoint
class ExitAppConfirmDialogFragment :
    ExitAppConfirmDialogBase(R.layout.dialog_exit_app_confirm) {

    @Inject
    lateinit var adsManager: AdsManager
    private val binding by viewBinding { TapToExitBinding.bind(it) }
    /**
     * This is held only in memory, so an instance that the system recreates starts with no
     * callback, and confirming does nothing until the host sets it again.
     */
    private var exitListener: (() -> Unit)? = null

    fun setExitListener(listener: (() -> Unit)?) {
        this.exitListener = listener
    }

    override fun onDestroyView() {
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_CONFIRM_EXIT_APP)
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        setupListeners()
        observeAdResources()
        loadAd()
    }

    private fun setupListeners() {
        // Only ACTION_UP runs the exit logic. For other actions the listener returns true for the
        // back key, which consumes the down press so the dialog's default back handling cannot
        // cancel it before the up arrives.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) handleKeyEvent(keyCode) else keyCode == KeyEvent.KEYCODE_BACK
        }
        binding.tvTapToExit.setOnClickListener { v -> onConfirmClick(v) }
    }

    private fun observeAdResources() {
        // This is registered before loadAd so the collector is already in place when the request
        // starts producing states.
        collectStateFlow(adsManager.bannerNativeFlow) {
            applyAdState(it)
        }
    }

    private fun loadAd() {
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_CONFIRM_EXIT_APP)
    }

    private fun applyAdState(state: AdState) {
        // The flow carries states for every ad place, so each branch acts only when the place name
        // matches this dialog's. An error hides the slot, and any of the three resource kinds
        // shows it. Other kinds of state leave the slot unchanged.
        when (state) {
            is AdState.AdUiResourceNative -> {
                if (state.placeName == AdPlaceName.ANCHORED_CONFIRM_EXIT_APP) {
                    binding.layoutBannerNative.show()
                    binding.layoutBannerNative.setNativeAd(state.nativeAd, state.nativeSize)
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (state.placeName == AdPlaceName.ANCHORED_CONFIRM_EXIT_APP) {
                    binding.layoutBannerNative.show()
                    binding.layoutBannerNative.setBanner(state.adView, state.adSize)
                }
            }

            is AdState.AdUiResourceSized -> {
                if (state.placeName == AdPlaceName.ANCHORED_CONFIRM_EXIT_APP) {
                    binding.layoutBannerNative.show()
                    binding.layoutBannerNative.setAdSize(state.adType, state.nativeSize, state.width, state.height, state.density)
                }
            }

            is AdState.AdUiResourceError -> {
                if (state.placeName == AdPlaceName.ANCHORED_CONFIRM_EXIT_APP) {
                    binding.layoutBannerNative.hide()
                }
            }

        }
    }

    // The back key triggers the exit action instead of just closing the dialog
    private fun handleKeyEvent(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitListener?.invoke()
            return true
        }
        return false
    }

    private fun onConfirmClick(view: View) {
        exitListener?.invoke()
    }


}
