/*
 * Shows the end-of-scan screen inside a recovery host fragment. The screen has a message, an OK
 * button and an anchored banner or native ad slot. create stores the count, the empty-scan text
 * and the file type as bundle arguments, and setupViews later reads them to build the message.
 * Both the OK tap and back go to onBackPressed, which asks the ads manager for the OK full-screen
 * ad. The host view model's onBackPressed runs only when the full-screen flow emits that
 * placement's event. The anchored ad is shown once the network is connected and released in
 * onDestroyView.
 */
package melbenex.app.recoveryfilez.features.main.recovery

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import ads.AdEvent
import ads.AdState
import app.injection.support.BundleArgumentsKt.bundleArgument
import viewbinding.viewBinding
import app.binding.CompleteBinding
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.data.FileType
import melbenex.app.recoveryfilez.data.PhotoType
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.pushdown.ClickPushDown
import melbenex.recoveryfilez.show
import app.ads.config.ScanCompleteCtaKey

@AndroidEntryPoint
class ScanCompleteFragment : HiltScanCompleteFragment(R.layout.fragment_scan_complete) {

    private val binding: CompleteBinding by viewBinding(CompleteBinding::bind)
    /**
     * This and the next two bundle arguments are written by create and read in setupViews and
     * buildCompleteMessage.
     */
    private var numberOfFileFound: Long by bundleArgument()
    private var messageScanEmpty: String by bundleArgument()
    private var fileType: FileType by bundleArgument()
    override val screenType = ScreenType.ScanComplete
    /**
     * Scoped to the parent fragment, so this screen shares one RecoveryHostViewModel instance with
     * the host that contains it.
     */
    private val hostViewModel: RecoveryHostViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    companion object {
        fun create(
            numberOfFileFound: Long,
            messageScanEmpty: String,
            fileType: FileType,
        ): ScanCompleteFragment {
            val fragment = ScanCompleteFragment()
            fragment.numberOfFileFound = numberOfFileFound
            fragment.messageScanEmpty = messageScanEmpty
            fragment.fileType = fileType
            return fragment
        }
    }

    override val sharedViewModel: RecoveryHostViewModel
        get() = hostViewModel

    override fun handleObservable() {
        super.handleObservable()
        // Banner and native updates are collected with Lifecycle.State.CREATED passed in, while
        // full-screen events use collectStateFlow with its own setting.
        collectSharedFlow(adsManager.bannerNativeFlow, state = Lifecycle.State.CREATED, block = ::onAdResource)
        collectStateFlow(adsManager.fullScreenFlow, block = ::onActionResource)
    }

    /**
     * The ad flow carries several placements, so each branch acts only for ANCHORED_SCAN_COMPLETE.
     * A sized event shows the container, banner and native events fill it, and an error hides it.
     */
    private fun onAdResource(uiResource: AdState) {
        when (uiResource) {
            is AdState.AdUiResourceSized -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_SCAN_COMPLETE) {
                    binding.bannerNativeContainer.setAdSize(
                        uiResource.adType, uiResource.nativeSize,
                        uiResource.width,
                        uiResource.height,
                        uiResource.density
                    )
                    binding.bannerNativeContainer.show()
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_SCAN_COMPLETE) {
                    binding.bannerNativeContainer.setBanner(uiResource.adView, uiResource.adSize)
                }
            }

            is AdState.AdUiResourceNative -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_SCAN_COMPLETE) {
                    binding.bannerNativeContainer.setNativeAd(uiResource.nativeAd)
                }
            }

            is AdState.AdUiResourceError -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_SCAN_COMPLETE) {
                    binding.bannerNativeContainer.hide()
                }
            }
        }
    }

    private fun onActionResource(uiResource: AdEvent) {
        // Other AdEvent types and placements are ignored. Only the OK placement's event leaves the
        // screen, through the host.
        if (uiResource is AdEvent.AdPlaceEvent) {
            when (uiResource.placeName) {
                AdPlaceName.ACTION_OK_IN_SCAN_COMPLETE -> {
                    sharedViewModel.onBackPressed()
                }

                else -> Unit
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        (binding.scrollView.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            topMargin = getStatusBarHeight(this@ScanCompleteFragment)
        }.also {
            binding.scrollView.layoutParams = it
        }
        binding.okText.text =
            when (remoteConfigRepository.getAppConfig().scanCompleteCtaKeyString) {
                ScanCompleteCtaKey.AllOk -> getString(R.string.all_ok)
                ScanCompleteCtaKey.AllOkey -> getString(R.string.all_okey)
                ScanCompleteCtaKey.Continue -> getString(R.string.restore_complete_label_continue)
            }
    }

    override fun setupViews() {
        // A count of zero uses the supplied empty message verbatim, with no spans.
        if (numberOfFileFound == 0L) {
            binding.messageText.text = messageScanEmpty
        } else {
            binding.messageText.text = buildCompleteMessage()
        }
        // Tapping OK takes the same ad-then-leave path as the back button.
        ClickPushDown.attach(binding.okText).onClick(::onOkClick)
    }

    // Highlights the file count inside the completion message
    private fun buildCompleteMessage(): SpannableString {
        val context = requireContext()
        val resId =
            when (fileType) {
                PhotoType -> R.string.recovery_scan_complete_message_photo
                VideoType -> R.string.recovery_scan_complete_message_video
                else -> R.string.recovery_scan_complete_message_other
            }
        val messageScanComplete = String.format(context.getString(resId), numberOfFileFound)
        // Spans cover the first occurrence of the count formatted in the default locale, so the
        // format string must print the count without grouping. For example, 12 in "Found 12
        // photos" gives start 6 and end 8.
        val countText = String.format("%d", numberOfFileFound)
        val textColoredStart = messageScanComplete.indexOf(countText)
        val textColoredEnd = textColoredStart + countText.length
        val coloredCountSpan = SpannableString(messageScanComplete).apply {
            // The three spans share one range, giving the count 1.5 times the size, bold style and
            // the primary color.
            setSpan(
                RelativeSizeSpan(1.5f),
                textColoredStart,
                textColoredEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                textColoredStart,
                textColoredEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorPrimary)),
                textColoredStart,
                textColoredEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return coloredCountSpan
    }

    private fun onOkClick(v: View) {
        onBackPressed()
    }

    override fun onNetworkConnected() {
        super.onNetworkConnected()
        // The anchored ad is shown and the OK full-screen ad is requested once the network is
        // available. This lets onBackPressed later show a loaded ad for that placement.
        adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_SCAN_COMPLETE)
        adsManager.requestAd(requireActivity(), AdPlaceName.ACTION_OK_IN_SCAN_COMPLETE)
    }

    override fun onBackPressed() {
        // Back does not pop directly. Leaving waits for the ACTION_OK_IN_SCAN_COMPLETE event
        // handled in onActionResource.
        adsManager.showFullScreenAd(requireActivity(), AdPlaceName.ACTION_OK_IN_SCAN_COMPLETE)
    }

    override fun onDestroyView() {
        // Releases the anchored placement shown in onNetworkConnected, before the base class tears
        // down the view.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_SCAN_COMPLETE)
        super.onDestroyView()
    }
}
