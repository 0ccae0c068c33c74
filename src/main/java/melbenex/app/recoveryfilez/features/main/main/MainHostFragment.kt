/*
 * Hosts the main area's screens in one container and turns host events into navigation. On first
 * show it places the main screen. It then checks the launching activity's intent for a shortcut
 * target and forwards a matching recovery request through the activity-scoped shared view model.
 * Other events swap or stack fragments in the container, start separate activities, open a link,
 * show a dialog or share the app link.
 */
package melbenex.app.recoveryfilez.features.main.main

import android.content.Intent
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.dialog.RatingAppBottomDialogFragment
import melbenex.app.recoveryfilez.features.main.MainEvent
import melbenex.app.recoveryfilez.features.main.MainSharedViewModel
import melbenex.app.recoveryfilez.features.main.main.MainEvent as MainHostEvent
import melbenex.app.recoveryfilez.features.main.main.changelanguage.ChangeLanguageActivity
import melbenex.app.recoveryfilez.features.main.main.setting.SettingFragment
import melbenex.app.recoveryfilez.features.main.premium.UpgradePremiumActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.ext.TransitionType
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.openUrl
import melbenex.recoveryfilez.shareAppLink

@AndroidEntryPoint
class MainHostFragment(
) : BaseMainHostFragment(R.layout.fragment_main_host) {
    private val mainHostViewModel by viewModels<MainHostViewModel>()
    /**
     * Scoped to the activity, so events sent here reach others sharing that activity's view model,
     * not just this fragment.
     */
    private val sharedViewModel by activityViewModels<MainSharedViewModel>()

    override val containerId: Int = R.id.main_host_container
    override val viewModel: MainHostViewModel
        get() = mainHostViewModel

    override fun showInitialScreen() {
        handleEvent(MainHostEvent.OpenMain.INSTANCE)
        // The main screen is placed first, so a recovery flow opened by a shortcut sits over it.
        // With no extra, or a blank one, startup ends here.
        if (shortcutTargetScreen.isNullOrBlank()) return
        // Names are compared to each ScreenType's screenName. An unrecognised name matches no
        // branch and opens nothing extra.
        when (shortcutTargetScreen) {
            ScreenType.RecoveryPhoto.screenName -> {
                sharedViewModel.sendEvent(
                    MainEvent.OpenRecoveryFlow(ScreenType.RecoveryPhoto)
                )
            }
            ScreenType.RecoveryVideo.screenName -> {
                sharedViewModel.sendEvent(
                    MainEvent.OpenRecoveryFlow(ScreenType.RecoveryVideo)
                )
            }
            ScreenType.RecoveryOther.screenName -> {
                sharedViewModel.sendEvent(
                    MainEvent.OpenRecoveryFlow(ScreenType.RecoveryOther)
                )
            }
        }
    }

    // Screen requested by a launcher shortcut, if any.
    private val shortcutTargetScreen: String? by lazy {
        // Read once on first access and then kept, so later changes to the activity's intent are
        // not seen. The fragment must be attached, as requireActivity throws otherwise.
        requireActivity().intent?.extras?.getString("KEY_SHORTCUT_TARGET_SCREEN")
    }

    override fun handleEvent(event: MainHostEvent) {
        // Base handling runs before the host-specific branches below.
        super.handleEvent(event)
        when (event) {
            is MainHostEvent.ActionBack -> onBackPressed()
            is MainHostEvent.OpenChangeLanguage -> {
                startActivity(
                    Intent(
                        requireContext(),
                        ChangeLanguageActivity::class.java
                    )
                )
            }

            is MainHostEvent.OpenMain -> {
                Log.d("hails", "onNavigateTo[ANCHORED_MAIN_BOTTOM]: OpenMain")
                // Replacing, rather than adding, leaves the main screen as the container's only
                // fragment.
                replaceFragment(MainFragment())
            }

            is MainHostEvent.OpenUpgradePremium -> {
                startActivity(
                    Intent(
                        requireContext(),
                        UpgradePremiumActivity::class.java
                    )
                )
            }

            is MainHostEvent.OpenSettings -> {
                // Added on top of the current screen with the detail transition, so the screen
                // below stays in the container.
                addFragment(
                    SettingFragment(),
                    TransitionType.DETAIL
                )
            }

            is MainHostEvent.OpenPolicy -> {
                requireContext().openUrl(
                    "https://website.example"
                )
            }

            is MainHostEvent.RateApp -> {
                val dialog = RatingAppBottomDialogFragment()
                if (!dialog.isVisible) {
                    dialog.show(childFragmentManager, "")
                }
            }

            is MainHostEvent.ShareApp -> {
                requireContext().shareAppLink(R.string.all_share)
            }
        }
    }

}
