package melbenex.app.recoveryfilez.features.main.main.uninstall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ads.AdsManager
import app.binding.UninstallReasonBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.manager.NetworkConnectionManager
import melbenex.recoveryfilez.setVisibleIf
import javax.inject.Inject

/**
 * "Why do you uninstall?": the user ticks reasons (with free text for "other"); uninstall logs
 * them and opens the system's uninstall dialog for this app, cancel and back return to the
 * previous screen. A banner sits at the bottom.
 */
@AndroidEntryPoint
class ReasonUninstallFragment : Hilt_ReasonUninstallFragment(R.layout.fragment_reason_uninstall) {
    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var analyticsManager: AnalyticsLogger

    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager

    private var binding: UninstallReasonBinding? = null

    private val reasons
        get() = binding?.run {
            listOf(
                cannotFindCheckBox to "cannot_find",
                difficultUseCheckBox to "difficult_use",
                difficultyRecoverCheckBox to "difficulty_recover_file",
                manyAdsCheckBox to "many_ads",
                notCorrectlyCheckBox to "not_correctly",
                otherCheckBox to "other",
            )
        }.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = UninstallReasonBinding.bind(view).also { binding = it }
        binding.bannerNativeLayout.placeName = AdPlaceName.ANCHORED_REASON_UNINSTALL_BOTTOM
        analyticsManager.logScreenView(ScreenType.ReasonUninstall.screenName)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = close()
            },
        )
        reasons.forEach { (box, _) -> box.setOnCheckedChangeListener { _, _ -> updateViews() } }
        updateViews()
        binding.backImage.setOnClickListener { close() }
        binding.cancelButton.setOnClickListener { close() }
        binding.uninstallButton.setOnClickListener { uninstall() }
        observeAds()
    }

    private fun updateViews() {
        val binding = binding ?: return
        binding.otherReasonEditText.setVisibleIf(binding.otherCheckBox.isChecked)
        binding.uninstallButton.isEnabled = reasons.any { it.first.isChecked }
    }

    private fun close() {
        parentFragmentManager.popBackStack()
    }

    private fun uninstall() {
        val binding = binding ?: return
        val checked = reasons.filter { it.first.isChecked }.map { it.second }
        analyticsManager.logEvent(
            "uninstall_reason",
            mapOf(
                "reasons" to checked.joinToString(","),
                "other" to if (binding.otherCheckBox.isChecked) binding.otherReasonEditText.text.toString() else "",
            ),
        )
        startActivity(
            Intent(Intent.ACTION_DELETE, Uri.parse("package:" + requireContext().packageName)),
        )
    }

    private fun observeAds() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adsManager.showBannerNative(requireActivity(), AdPlaceName.ANCHORED_REASON_UNINSTALL_BOTTOM)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A connection that comes back reloads the banner.
            networkConnectionManager.networkStatus.drop(1).collect { connected ->
                if (connected) {
                    adsManager.releaseThenReloadBannerNative(requireActivity(), AdPlaceName.ANCHORED_REASON_UNINSTALL_BOTTOM)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adsManager.bannerNativeFlow.collect { state -> binding?.bannerNativeLayout?.render(state) }
        }
    }

    override fun onDestroyView() {
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_REASON_UNINSTALL_BOTTOM)
        binding = null
        super.onDestroyView()
    }
}
