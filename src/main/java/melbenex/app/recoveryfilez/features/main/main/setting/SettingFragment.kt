/*
 * Drives the settings screen by wiring each row's click either to an event on the shared
 * MainHostViewModel or to a direct action, and by showing or hiding rows based on stored purchase
 * flags, remote config and ad consent state. Two collected flows feed the view: one carries
 * results for the bottom anchored ad slot, the other carries billing state. A premium billing
 * state saves the subscribed flag and reveals the manage-subscription row. The ad slot is
 * requested in onNetworkConnected and released in onDestroyView.
 */
package melbenex.app.recoveryfilez.features.main.main.setting

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import app.binding.SettingsBinding
import applock.passwordfingerprint.applockz.billing.BillingState
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.features.main.main.MainEvent
import melbenex.app.recoveryfilez.features.main.main.MainHostViewModel
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.appLanguageName
import melbenex.recoveryfilez.getSimCountry
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.openUrl
import melbenex.recoveryfilez.setGoneIf
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.setVisibleIf
import melbenex.recoveryfilez.show
import javax.inject.Inject
import ads.AdState
import purchase.InAppPurchaseManager
import viewbinding.viewBinding

@AndroidEntryPoint
class SettingFragment: Hilt_SettingFragment(R.layout.fragment_settings){
    /**
     * Scoped to the parent fragment, so this screen shares one view model instance with its host
     * instead of creating its own, and events sent here reach that host.
     */
    override val sharedViewModel: MainHostViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val screenType = ScreenType.Settings

    private val binding by viewBinding(SettingsBinding::bind)

    @Inject
    lateinit var inAppPurchaseManager:InAppPurchaseManager

    /**
     * Lazy, so the remote config read and SIM country lookup run once per fragment instance, on
     * first read in onViewReady, when requireContext is valid.
     */
    private val isUpgradeEligible by lazy { computeUpgradeEligible() }

    override fun handleObservable() {
        super.handleObservable()
        // The banner/native flow carries states for every ad place, so handleAdResource ignores
        // each state whose placeName is not ANCHORED_SETTING_BOTTOM.
        collectStateFlow(adsManager.bannerNativeFlow) { handleAdResource(it) }
        collectStateFlow(inAppPurchaseManager.billingState()) { handleBillingState(it) }
    }

    private fun handleAdResource(uiResource: AdState){
        when (uiResource){
            is AdState.AdUiResourceBanner->{
                if (uiResource.placeName == AdPlaceName.ANCHORED_SETTING_BOTTOM){
                    binding.bannerNativeContainer.show()
                    binding.bannerNativeContainer.setBanner(uiResource.adView , uiResource.adSize)
                }
            }
            is AdState.AdUiResourceNative->{
                if (uiResource.placeName == AdPlaceName.ANCHORED_SETTING_BOTTOM){
                    binding.bannerNativeContainer.show()
                    binding.bannerNativeContainer.setNativeAd(uiResource.nativeAd, uiResource.nativeSize)
                }
            }

            is AdState.AdUiResourceError->{
                if (uiResource.placeName == AdPlaceName.ANCHORED_SETTING_BOTTOM){
                    binding.bannerNativeContainer.hide()
                }
            }

            is AdState.AdUiResourceSized->{
                if (uiResource.placeName == AdPlaceName.ANCHORED_SETTING_BOTTOM){
                    // Sizes the container from the reported width, height and density before
                    // showing it, so the slot takes its dimensions before any ad content arrives.
                    binding.bannerNativeContainer.setAdSize(uiResource.adType, uiResource.nativeSize, uiResource.width, uiResource.height, uiResource.density)
                    binding.bannerNativeContainer.show()
                }
            }
        }
    }

    private fun handleBillingState(billingState: BillingState){
        when(billingState){
            BillingState.PremiumUser->{
                // Saving the flag means later onViewReady calls hide the upgrade row and show the
                // manage row from preferences alone, before billing reports again.
                appPreferences.isUserPaidToSubscribed = true
                binding.manageSubscriptionText.show()
            }
            else ->{

            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.toolbarLayout.ivLeft.setOnClickListener { onBackClicked(it) }
        binding.changeLanguageLayout.setOnSafeClickListener { onLanguageClicked() }
        binding.shareAppText.setOnSafeClickListener { onShareClicked() }
        binding.rateAppText.setOnSafeClickListener { onRateClicked() }
        binding.policyText.setOnSafeClickListener { onPolicyClicked() }
        binding.euConsentText.setOnSafeClickListener { onEuConsentClicked() }
        binding.upgradePremiumLayout.setOnSafeClickListener { onUpgradeClicked() }
        // Opens the Google Play subscriptions page, where the user manages the purchase outside
        // the app.
        binding.manageSubscriptionText.setOnSafeClickListener { openSubscriptionsPage() }
        binding.termOfUseText.setOnSafeClickListener { openTermsOfUse() }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onLanguageClicked(){
        sharedViewModel.sendEvent(MainEvent.OpenChangeLanguage.INSTANCE)
    }

    private fun onShareClicked(){
        sharedViewModel.sendEvent(MainEvent.ShareApp.INSTANCE)
    }

    private fun onRateClicked(){
        sharedViewModel.sendEvent(MainEvent.RateApp.INSTANCE)
    }

    private fun onPolicyClicked(){
        sharedViewModel.sendEvent(MainEvent.OpenPolicy.INSTANCE)
    }

    private fun onEuConsentClicked(){
        // Asks the ads manager to refresh consent info from the hosting activity; this row is
        // visible only when isPrivacyOptionsRequired returned true in onViewReady.
        adsManager.requestConsentInfoUpdate(requireActivity(), true)
    }

    private fun onUpgradeClicked(){
        sharedViewModel.sendEvent(MainEvent.OpenUpgradePremium.INSTANCE)
    }
    private fun openSubscriptionsPage() {
        val subscriptionsPageUrl = "https://play.google.com/store/account/subscriptions"
        requireActivity().openUrl(subscriptionsPageUrl)
    }
    private fun openTermsOfUse(){
        val policyAppUrl = "https://sites.google.com/vendor.example/term-of-use"
        requireContext().openUrl(policyAppUrl)
    }
    override fun onNetworkConnected() {
        super.onNetworkConnected()
        // The bottom slot is requested on each network connection, so ads load only once
        // connectivity is reported.
        adsManager.showBannerNative(requireActivity() , AdPlaceName.ANCHORED_SETTING_BOTTOM)
    }

    override fun onDestroyView() {
        // Releases the bottom slot before the superclass tears down the view; it is requested
        // again through onNetworkConnected.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_SETTING_BOTTOM)
        super.onDestroyView()
    }

    override fun onViewReady() {
        super.onViewReady()
        // The cast requires the toolbar's parent layout to be a LinearLayoutCompat; the top margin
        // equal to the status bar height keeps the toolbar below the status bar.
        binding.toolbarLayout.layoutParams = (binding.toolbarLayout.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            topMargin = getStatusBarHeight(this@SettingFragment)
        }
        binding.currentLanguageNameText.text = requireContext().appLanguageName

        if (adsManager.isPrivacyOptionsRequired()) {
            binding.euConsentText.show()
        } else {
            binding.euConsentText.hide()
        }


        // Gone when either paid flag is set or the user is not eligible; e.g. unpaid and eligible
        // shows the row, while unpaid with a listed SIM country hides it.
        binding.upgradePremiumLayout.setGoneIf(
            appPreferences.isUserPaidToRemoveAds || appPreferences.isUserPaidToSubscribed || !isUpgradeEligible
        )

        // Shown for either kind of purchase, so a user who only paid to remove ads also sees it.
        binding.manageSubscriptionText.setVisibleIf(
            appPreferences.isUserPaidToSubscribed || appPreferences.isUserPaidToRemoveAds
        )
    }

    // Eligible unless the SIM country is in the remotely configured comma-separated list.
    private fun computeUpgradeEligible(): Boolean {
        // When the config flag is off, the country list is never read and the result is false for
        // every country.
        if (remoteConfigRepository.getIapConfig().isShowUpgradePremium) {
            // Splits on commas and trims each entry, so "AA, BB" becomes ["AA", "BB"]; the check
            // against the SIM country is an exact, case-sensitive string match.
            val pattern = remoteConfigRepository.getIapConfig().upgradePremiumDisableByCountry.split(",").map { it.trim() }
            val countryIso = requireContext().getSimCountry()
            // E.g. with ["AA", "BB"], SIM country "BB" falls through to false and "CC" returns
            // true.
            if (!pattern.contains(countryIso)) {
                return true
            }
        }
        return false
    }
}
