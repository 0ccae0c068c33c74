/*
 * Shows a premium upgrade screen, starts the purchase flow from the buy button, and leaves to
 * MainActivity either directly or after a full-screen ad. On create it records that the screen was
 * shown, logs a screen view, wires the click and back handlers, starts the flow collectors and
 * requests the close ad ahead of time. Five coroutines collect billing and ad flows while the
 * lifecycle is at least CREATED. A purchase success and the close-ad event both end in
 * navigateToMain, which clears the task and forwards the shortcut target screen. When product
 * details load, the buy button text and the trial label are rewritten from the product's pricing
 * phases, and remote-config flags read lazily decide whether system bars are hidden and whether
 * the trial button shows a day count.
 */
package melbenex.app.recoveryfilez.features.main.premium

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.UpgradeToPremiumBinding
import applock.passwordfingerprint.applockz.billing.BillingStatus
import applock.passwordfingerprint.applockz.billing.BillingConnection
import applock.passwordfingerprint.applockz.billing.ProductDetailsState
import applock.passwordfingerprint.applockz.billing.PurchaseResult
import dagger.hilt.android.AndroidEntryPoint
import melbenex.app.recoveryfilez.features.main.MainActivity
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.AnalyticsLogger
import melbenex.recoveryfilez.AppPreferences
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.hideSystemBars
import melbenex.recoveryfilez.openUrl
import melbenex.recoveryfilez.setInvisible
import melbenex.recoveryfilez.setStatusBarColor
import melbenex.recoveryfilez.show
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import ads.AdEvent
import ads.AdsManager
import services.RemoteConfigRepository
import purchase.InAppPurchaseManager

/**
 * The injected fields are filled when the activity is created, and the lazy properties below read
 * them only on first use, from onCreate onward.
 */
@AndroidEntryPoint
class UpgradePremiumActivity : Hilt_UpgradePremiumActivity(R.layout.activity_upgrade_to_premium) {

    @Inject
    lateinit var adsManager: AdsManager
    @Inject
    lateinit var analyticsManager: AnalyticsLogger
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var inAppPurchaseManager: InAppPurchaseManager
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Read once on first access, so a later remote config change is not seen by this activity
     * instance.
     */
    private val isFreeTrialEnabled by lazy {
        remoteConfigRepository.getIapConfig().isShowDaysCountFreeTrial
    }

    /**
     * Holds the app config's isHideNavigationBar flag, which gates hideSystemBars in both onCreate
     * and onWindowFocusChanged.
     */
    private val isPremiumFeatureEnabled by lazy {
        remoteConfigRepository.getAppConfig().isHideNavigationBar
    }

    /**
     * Missing extras and a missing key both give false, so going straight to main is the default
     * close path.
     */
    private val isOpenFromSplash by lazy {
        intent?.extras?.getBoolean("KEY_IS_OPEN_FROM_SPLASH_INTRO", false) ?: false
    }

    /**
     * Null when the intent has no extras, empty when the extras lack the key; the value is passed
     * on unchanged to MainActivity.
     */
    private val shortcutTargetScreen by lazy {
        intent.extras?.getString("KEY_SHORTCUT_TARGET_SCREEN", "")
    }

    /**
     * The layout id given to the constructor is replaced by setContentView with this binding's
     * root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        UpgradeToPremiumBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set on every creation, including recreation after a configuration change.
        appPreferences.isShowUpgradePremiumFirstOpenApp = true
        analyticsManager.logScreenView(ScreenType.UpgradePremium.screenName)

        // Applied here and again on each focus change, because the bars can come back when the
        // window regains focus.
        if (isPremiumFeatureEnabled) this.hideSystemBars()

        // The enabled callback replaces the default back behaviour, so back runs the same branch
        // as the close button instead of finishing the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // From splash, navigation waits for the ACTION_CLOSE_UPGRADE_PREMIUM ad event
                // collected in handleObservable; otherwise it goes to main at once.
                if(isOpenFromSplash) adsManager.showFullScreenAd(this@UpgradePremiumActivity, AdPlaceName.ACTION_CLOSE_UPGRADE_PREMIUM) else navigateToMain()
            }
        })

        binding.tvBuyPremium.setOnClickListener {
            // The outcome arrives later on purchaseResult(), not from this call.
            inAppPurchaseManager.launchPurchaseFlow(this)
        }

        binding.imgClose.setOnClickListener {
            if(isOpenFromSplash) adsManager.showFullScreenAd(this@UpgradePremiumActivity, AdPlaceName.ACTION_CLOSE_UPGRADE_PREMIUM) else navigateToMain()
        }

        binding.tvTermOfUse.setOnClickListener {
            openUrl(TERM_OF_USE)
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            openUrl(PRIVACY_POLICY)
        }

        handleObservable()
        // Only requests the close ad so it can be shown later from the close or back path.
        showCloseAd()
    }

    /**
     * NEW_TASK with CLEAR_TASK drops this activity and everything below it, so back from main
     * cannot return here. Each call starts a new MainActivity.
     */
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val bundle = Bundle()
        // A null target is stored as null, so main receives null in that case.
        bundle.putString("KEY_SHORTCUT_TARGET_SCREEN", shortcutTargetScreen)

        intent.putExtras(bundle)

        startActivity(intent)
    }

    private fun showCloseAd(){
        adsManager.requestAd(this@UpgradePremiumActivity, AdPlaceName.ACTION_CLOSE_UPGRADE_PREMIUM)
    }

    private fun handleObservable(){
        lifecycleScope.launch {
            // CREATED keeps the collector running while the activity is stopped, until it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED){
                inAppPurchaseManager.trialState().collect {
                    when (it) {
                        BillingStatus.Subscribed -> {
                            // Only Subscribed writes the flag; other statuses never reset it to
                            // false.
                            appPreferences.isUserPaidToSubscribed = true
                        }

                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED){
                inAppPurchaseManager.purchaseResult().collect {
                    when (it) {
                        // The paid flag is stored before navigating, so main already sees it.
                        PurchaseResult.Success -> {
                            appPreferences.isUserPaidToSubscribed = true
                            navigateToMain()
                        }

                        is PurchaseResult.Failure -> {
                            // A failure is only logged; the user stays on this screen and can tap
                            // buy again.
                            Log.d("buyScript", "handleObservable: ${it.reason}")
                        }

                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED){
                inAppPurchaseManager.productDetails().collect {
                    when (it) {
                        is ProductDetailsState.Loaded -> {
                            var trialDays = 0
                            var price = ""
                            val pricingPhases = it.productDetails.pricingPhases
                            // A single phase is treated as no trial: the button shows that phase's
                            // formatted price and the trial label is hidden.
                            if (pricingPhases != null && pricingPhases.size == 1) {
                                val pricingPhase = pricingPhases[0]
                                price = pricingPhase.formattedPrice

                                binding.tvGetFreeTrialLabel.setInvisible()
                                binding.tvBuyPremium.text = getString(R.string.upgrade_to_premium_buy_premium_message, price)
                                binding.tvBuyPremium.setAllCaps(false)

                            } else {
                                // Otherwise every phase is visited: a zero-price phase sets
                                // trialDays and the button text, and any other phase overwrites
                                // price, so with several paid phases the last one wins. Example: a
                                // free phase with period "P7D" and a paid phase "$4.99" give
                                // trialDays 7 (the character at index 1) and price "$4.99". With
                                // null phases the loop is skipped and the label uses 0 and an
                                // empty price.
                                pricingPhases?.forEach { pricingPhase ->
                                    if (pricingPhase.getPriceAmountMicros() == 0L) {
                                        // Free trial phase: the trial length is read from the billing period
                                        trialDays = pricingPhase.getBillingPeriod()[1].digitToInt()
                                        // The remote flag picks between the message with the day
                                        // count and the generic start-trial message.
                                        binding.tvBuyPremium.text = if(isFreeTrialEnabled){
                                            getString(R.string.upgrade_to_premium_get_day_free_trial_message, trialDays.toString())
                                        }else{
                                            getString(R.string.upgrade_to_premium_start_free_trial_message)
                                        }

                                        // Caps are set in both branches because the same view is
                                        // rewritten whenever new details load.
                                        binding.tvBuyPremium.setAllCaps(true)
                                    } else {
                                        // Paid phase
                                        price = pricingPhase.formattedPrice
                                    }
                                }

                                binding.tvGetFreeTrialLabel.show()
                                binding.tvGetFreeTrialLabel.text = getString(R.string.upgrade_to_premium_get_free_trial_message, trialDays.toString(), price)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED){
                inAppPurchaseManager.billingConnection().collect {
                    val isConnected = it is BillingConnection.Connected
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED){
                // This flow carries events for every ad place; only ACTION_CLOSE_UPGRADE_PREMIUM
                // leads to main, and all other events are ignored.
                adsManager.fullScreenFlow.collect {
                    when (it) {
                        is AdEvent.AdPlaceEvent -> {
                            when (it.placeName) {

                                AdPlaceName.ACTION_CLOSE_UPGRADE_PREMIUM -> {
                                    navigateToMain()
                                }

                                else -> {}
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the colour comes back after returning from another screen.
        this.setStatusBarColor(R.color.colorPrimary)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isPremiumFeatureEnabled) this.hideSystemBars()
    }

    /**
     * Opened through openUrl from the terms and privacy labels.
     */
    companion object {
        private const val TERM_OF_USE = "https://app.example/term-of-use"
        private const val PRIVACY_POLICY = "https://app.example/privacy-policy"
    }
}
