package melbenex.app.recoveryfilez.features.main.main.setting

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.recovery.android.databinding.FragmentSettingsBinding
import applock.passwordfingerprint.applockz.billing.BillingState
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.features.main.main.MainEvent
import melbenex.app.recoveryfilez.features.main.main.MainHostViewModel
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectAdResources
import melbenex.recoveryfilez.fragment.collectBillingState
import melbenex.recoveryfilez.getAppLanguageName
import melbenex.recoveryfilez.getSimCountry
import melbenex.recoveryfilez.getStatusBarHeight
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
     * Scoped to the parent fragment, so events sent through m() reach the same MainHostViewModel
     * instance the parent uses.
     */
    override val sharedViewModel: MainHostViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val screenType = ScreenType.Settings

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    @Inject
    lateinit var inAppPurchaseManager:InAppPurchaseManager

    /**
     * Computed on first access in onViewReady and then cached for this fragment instance. Later
     * remote config or SIM changes are not seen until the fragment is recreated. The lazy block
     * needs requireContext(), so first access must happen while attached.
     */
    private val isUpgradeEligible by lazy { computeUpgradeEligible() }

    override fun handleObservable() {
        super.handleObservable()
        collectAdResources(adsManager.bannerNativeFlow) { handleAdResource(it) }
        collectBillingState(inAppPurchaseManager.billingState()) { handleBillingState(it) }
    }

    private fun handleAdResource(uiResource: AdState){
        when (uiResource){
            is AdState.AdUiResourceBanner->{
                // Ad states for every place arrive on this stream; only ANCHORED_SETTING_BOTTOM
                // touches this layout.
                if (uiResource.placeName == AdPlaceName.ANCHORED_SETTING_BOTTOM){
                    binding.layoutBannerNative.show()
                    binding.layoutBannerNative.e(uiResource.adView , uiResource.adSize)
                }
            }
            is AdState.AdUiResourceNative->{
                if (uiResource.placeName == AdPlaceName.ANCHORED_SETTING_BOTTOM){
                    binding.layoutBannerNative.show()
                    binding.layoutBannerNative.d(uiResource.nativeAd)
                }
            }

            is AdState.AdUiResourceError->{
                if (uiResource.placeName == AdPlaceName.ANCHORED_SETTING_BOTTOM){
                    binding.layoutBannerNative.hide()
                }
            }

            is AdState.AdUiResourceSized->{
                if (uiResource.placeName == AdPlaceName.ANCHORED_SETTING_BOTTOM){
                    // The size is set before show() so the container appears at its final
                    // dimensions.
                    binding.layoutBannerNative.setAdSize(uiResource.width,uiResource.height,uiResource.adSize)
                    binding.layoutBannerNative.show()
                }
            }
        }
    }

    private fun handleBillingState(billingState: BillingState){
        when(billingState){
            BillingState.PremiumUser->{
                // The billing stream only ever shows the manage-subscription entry, never hides
                // it. Its initial visibility comes from the preference checks in onViewReady.
                appPreferences.isUserPaidToSubscribed = true
                binding.tvManageSubscription.show()
            }
            else ->{

            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        binding.toolbarLayout.ivLeft.setOnClickListener { onBackClicked(it) }
        binding.layoutChangeLanguage.setOnSafeClickListener { onLanguageClicked() }
        binding.tvShareApp.setOnSafeClickListener { onShareClicked() }
        binding.tvRateApp.setOnSafeClickListener { onRateClicked() }
        binding.tvPolicy.setOnSafeClickListener { onPolicyClicked() }
        binding.tvEuConsent.setOnSafeClickListener { onEuConsentClicked() }
        binding.layoutUpgradePremium.setOnSafeClickListener { onUpgradeClicked() }
        binding.tvManageSubscription.setOnSafeClickListener { openSubscriptionsPage() }
        binding.tvTermOfUse.setOnSafeClickListener { openTermsOfUse() }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onLanguageClicked(){
        sharedViewModel.m(MainEvent.OpenLanguage)
    }

    private fun onShareClicked(){
        sharedViewModel.m(MainEvent.ShareApp)
    }

    private fun onRateClicked(){
        sharedViewModel.m(MainEvent.RateApp)
    }

    private fun onPolicyClicked(){
        sharedViewModel.m(MainEvent.OpenPolicy)
    }

    private fun onEuConsentClicked(){
        adsManager.requestConsentInfoUpdate(requireActivity(), true)
    }

    private fun onUpgradeClicked(){
        sharedViewModel.m(MainEvent.OpenSecondaryNavigation)
    }
    private fun openSubscriptionsPage() {
        val subscriptionsPageUrl = "https://play.google.com/store/account/subscriptions"
        openUrl(requireActivity(), subscriptionsPageUrl)
    }
    private fun openTermsOfUse(){
        val policyAppUrl = "https://sites.google.com/vendor.example/term-of-use"
        openUrl(requireContext() , policyAppUrl)
    }
    override fun onNetworkConnected() {
        super.onNetworkConnected()
        adsManager.showBannerNative(requireActivity() , AdPlaceName.ANCHORED_SETTING_BOTTOM)
    }

    override fun onDestroyView() {
        // Releases this place's ad when the view goes away; onNetworkConnected requests it again
        // for a new view.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_SETTING_BOTTOM)
        super.onDestroyView()
    }

    override fun onViewReady() {
        super.onViewReady()
        // The cast requires the toolbar's parent to be a LinearLayoutCompat; any other parent
        // throws ClassCastException.
        binding.toolbarLayout.layoutParams = (binding.toolbarLayout.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            topMargin = getStatusBarHeight()
        }
        binding.currentLanguageNameText.text = requireContext().getAppLanguageName()

        if (adsManager.isPrivacyOptionsRequired()) {
            binding.tvEuConsent.show()
        } else {
            binding.tvEuConsent.hide()
        }


        // Gone if either preference flag is true or the user is not eligible.
        binding.layoutUpgradePremium.setGoneIf(
            appPreferences.isUserPaidToRemoveAds || appPreferences.isUserPaidToSubscribed || !isUpgradeEligible
        )

        binding.tvManageSubscription.setVisibleIf(
            appPreferences.isUserPaidToSubscribed || appPreferences.isUserPaidToRemoveAds
        )
    }

    // Eligible unless the SIM country is in the remotely configured comma-separated list.
    private fun computeUpgradeEligible(): Boolean {
        // Returns true only when h().c() is true and the SIM country is absent from the list. With
        // h().c() false the result is false, so the upgrade row stays hidden.
        if (remoteConfigRepository.getIapConfig().isShowUpgradePremium) {
            // Entries are trimmed, so "US, GB" gives ["US", "GB"]. Matching against
            // getSimCountry() is exact and case-sensitive.
            val pattern = remoteConfigRepository.getIapConfig().upgradePremiumDisableByCountry.split(",").map { it.trim() }
            val countryIso = requireContext().getSimCountry()
            if (!pattern.contains(countryIso)) {
                return true
            }
        }
        return false
    }
}
