/*
 * Wraps the billing library's client to sell a one-time remove-ads product and a subscription, and
 * reports the results as flows. startConnection has to run first. It builds the client with this
 * object as the purchase listener, and once setup succeeds it loads both products' details,
 * restores the remove-ads purchase from in-app history and sets the subscription flag from owned
 * subscriptions. Purchases started by purchaseSubscription come back through onPurchasesUpdated
 * into processPurchase, which acknowledges them before setting the paid flags and state flows.
 * Each paid flag is written to AppPreferences and to an in-memory flow, and billingState and
 * trialState derive their answers from those flows.
 */
package applock.passwordfingerprint.applockz.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchaseHistory
import dagger.hilt.android.qualifiers.ApplicationContext
import melbenex.recoveryfilez.AppPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import purchase.InAppPurchaseManager
import purchase.ProductInfo
import purchase.SubscriptionInfo

class InAppPurchase @Inject constructor(
    private val appPreferences: AppPreferences, @ApplicationContext private val context: Context
) : InAppPurchaseManager, PurchasesUpdatedListener, PurchaseHistoryResponseListener {
    /**
     * Null until startConnection builds it; every call goes through ?. so anything called before
     * then does nothing.
     */
    private var billingClient: BillingClient? = null

    /**
     * Starts as Connecting and is set by the setup listener; the owned-item and history callbacks
     * also set it back to Ready.
     */
    private val connectionState = MutableStateFlow<AdManager>(AdManager.Connecting)
    private val connectionStateFlow = connectionState.asStateFlow()

    /**
     * Latest remove-ads purchase outcome; only processPurchase writes it.
     */
    private val removeAdsState = MutableStateFlow<RemoveAdsState>(RemoveAdsState.Unspecified)
    private val removeAdsStateFlow = removeAdsState.asStateFlow()

    /**
     * Written by processPurchase and by purchaseSubscription when its product query fails.
     */
    private val subscriptionState = MutableStateFlow<SubscriptionState>(SubscriptionState.Unspecified)
    private val subscriptionStateFlow = subscriptionState.asStateFlow()

    /**
     * Stays Loading until the remove-ads detail query answers with OK and a product, or with one
     * of the listed error codes.
     */
    private val removeAdsDetailsState = MutableStateFlow<RemoveAdsDetailsState>(RemoveAdsDetailsState.Loading)
    private val removeAdsDetailsStateFlow = removeAdsDetailsState.asStateFlow()

    /**
     * Same lifecycle as the remove-ads details, for the subscription product.
     */
    private val subsDetailsState = MutableStateFlow<SubsDetailsState>(SubsDetailsState.Loading)
    private val subsDetailsStateFlow = subsDetailsState.asStateFlow()

    private val historyState = MutableStateFlow(HistoryState.Loading)
    private val historyStateFlow = historyState.asStateFlow()

    // Paid flags as written from the billing library's results in this session (null: no answer yet)
    private val paidToRemoveAds = MutableStateFlow(false)
    /**
     * Only this flag is tri-state; the remove-ads flag starts false, so billingState can report
     * Unknown only while this one is still null.
     */
    private val paidToSubscribe = MutableStateFlow<Boolean?>(null)

    /**
     * Writes the preference and the in-memory flag together; nothing in this class ever sets the
     * remove-ads flag back to false.
     */
    private fun setPaidToRemoveAds() {
        this.appPreferences.isUserPaidToRemoveAds = true
        this.paidToRemoveAds.value = true
    }

    /**
     * Unlike the remove-ads setter this can write false, which happens when the owned-subscription
     * query finds no PURCHASED entry.
     */
    private fun setPaidToSubscribe(subscribed: Boolean) {
        this.appPreferences.isUserPaidToSubscribed = subscribed
        this.paidToSubscribe.value = subscribed
    }

    /**
     * The generic purchase entry point always starts the subscription purchase.
     */
    override fun launchPurchaseFlow(activity: Activity) = purchaseSubscription(activity)

    /**
     * Maps the tri-state subscription flag and emits again each time it changes.
     */
    override fun trialState(): Flow<BillingStatus> = this.paidToSubscribe.map {
        when (it) {
            true -> BillingStatus.Subscribed
            false -> BillingStatus.NotSubscribed
            null -> BillingStatus.Unknown
        }
    }

    /**
     * Re-evaluated whenever either flag changes; owning remove ads alone is enough for premium.
     */
    override fun billingState(): Flow<BillingState> =
        combine(this.paidToRemoveAds, this.paidToSubscribe) { removeAds, subscribed ->
            when {
                // Example: removeAds true with subscribed null gives PremiumUser; removeAds false
                // with subscribed false gives FreeUser; removeAds false with subscribed null gives
                // Unknown.
                removeAds || subscribed == true -> BillingState.PremiumUser
                subscribed == false -> BillingState.FreeUser
                else -> BillingState.Unknown
            }
        }

    // the premium screen sells the subscription only, so its result is the subscription's
    override fun purchaseResult(): Flow<PurchaseResult> = this.subscriptionStateFlow.map {
        // Failure carries the library's debug message from the failed product query in
        // purchaseSubscription.
        when (it) {
            SubscriptionState.Unspecified -> PurchaseResult.Idle
            SubscriptionState.Pending -> PurchaseResult.Pending
            SubscriptionState.Purchased -> PurchaseResult.Success
            is SubscriptionState.Error -> PurchaseResult.Failure(it.msg)
        }
    }

    /**
     * Only the subscription's details are mapped here; the remove-ads details are exposed raw
     * through getRemoveAdsDetailsState.
     */
    override fun productDetails(): Flow<ProductDetailsState> = this.subsDetailsStateFlow.map {
        when (it) {
            SubsDetailsState.Loading -> ProductDetailsState.Loading
            is SubsDetailsState.Success -> ProductDetailsState.Loaded(it.info)
            is SubsDetailsState.Error -> ProductDetailsState.Error(it.msg)
        }
    }

    /**
     * Renames the internal connection states one to one for callers.
     */
    override fun billingConnection(): Flow<BillingConnection> = this.connectionStateFlow.map {
        when (it) {
            AdManager.Connecting -> BillingConnection.Connecting
            AdManager.Ready -> BillingConnection.Connected
            AdManager.Disconnected -> BillingConnection.Disconnected
        }
    }

    override fun getRemoveAdsDetailsState(): StateFlow<RemoveAdsDetailsState> =
        this.removeAdsDetailsStateFlow

    override fun getSubsDetailsState(): StateFlow<SubsDetailsState> =
        this.subsDetailsStateFlow

    override fun getRemoveAdsState(): StateFlow<RemoveAdsState> =
        this.removeAdsStateFlow

    /**
     * Looks up the subscription's product details, then opens the purchase sheet with the first
     * offer's token; the outcome reaches onPurchasesUpdated later, because this object is the
     * client's listener.
     */
    override fun purchaseSubscription(activity: Activity) {
        val subscriptionQuery = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SUBSCRIPTION)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

        this.billingClient?.queryProductDetailsAsync(subscriptionQuery) { billingResult, productDetailsList ->
            run {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // An empty product list or a product without subscription offers gives a null
                    // token, and then nothing is launched and no state changes.
                    val offerToken =
                        productDetailsList.getOrNull(0)?.subscriptionOfferDetails?.getOrNull(0)?.offerToken
                    if (offerToken != null) {
                        val productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetailsList[0])
                                .setOfferToken(offerToken)
                                .build()
                        )
                        val billingFlowParams =
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                productDetailsParamsList
                            ).build()
                        // The purchase result is not returned here; it is delivered to
                        // onPurchasesUpdated.
                        this.billingClient?.launchBillingFlow(activity, billingFlowParams)
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR || billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED || billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
                    // Only the listed failure codes are reported; any other non-OK code leaves the
                    // subscription state as it was.
                    this.subscriptionState.value = SubscriptionState.Error(billingResult.debugMessage)
                }
            }
        }
    }

    override fun getSubscriptionState(): StateFlow<SubscriptionState> {
        return this.subscriptionStateFlow
    }

    /**
     * Each call builds a new client and replaces the previous reference; pending purchases are
     * enabled for one-time products only.
     */
    override fun startConnection() {
        this.billingClient =
            BillingClient.newBuilder(this.context).setListener(this).enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            ).build()

        this.billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // A disconnect only updates the state; reconnecting means calling startConnection
                // again.
                this@InAppPurchase.connectionState.value = AdManager.Disconnected
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    this@InAppPurchase.connectionState.value = AdManager.Disconnected
                } else {
                    this@InAppPurchase.connectionState.value = AdManager.Ready
                    // Runs the follow-up queries in a coroutine on the IO dispatcher, since
                    // queryPurchaseHistory is a suspending extension and has to be called from a
                    // coroutine.
                    CoroutineScope(Dispatchers.IO).launch {
                        Log.d("billing", "onBillingSetupFinished:")
                        // Both detail fetches are asynchronous and only start here, so their flows
                        // may leave Loading after the history check below has finished.
                        fetchRemoveAdsDetails()
                        fetchSubscriptionDetails()

                        // restore the one-time remove ads purchase from the purchase history
                        val historyParams =
                            QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        val purchaseHistoryResult = billingClient?.queryPurchaseHistory(historyParams)
                        // Needs an OK code and a non-null list; an empty list leaves the
                        // remove-ads flag as it was.
                        if (purchaseHistoryResult?.purchaseHistoryRecordList != null && purchaseHistoryResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            purchaseHistoryResult.purchaseHistoryRecordList!!.forEach {
                                // Any record that lists the remove-ads id sets the flag, and since
                                // the flag is never cleared, repeated records are harmless.
                                if (it.products.contains(REMOVE_ADS)) {
                                    setPaidToRemoveAds()
                                }
                            }
                        }

                        // subscription status follows the currently owned subscription purchases
                        val purchaseParams =
                            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                        // Answers asynchronously with the subscriptions the account currently
                        // owns.
                        this@InAppPurchase.billingClient?.queryPurchasesAsync(purchaseParams) { purchasesResult, purchases ->
                            if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                // Example: purchases [PENDING, PURCHASED] picks the second entry
                                // and hasSubs is true; [PENDING] alone gives null, so the
                                // subscription flag is written as false.
                                val activePurchase =
                                    if (purchases.isEmpty()) null else purchases.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                                val hasSubs = activePurchase != null
                                // A non-OK answer skips this write, so the flag keeps its previous
                                // value, which is null if nothing else has set it.
                                setPaidToSubscribe(hasSubs)
                            }
                        }
                    }
                }
            }
        })
    }

    // fetch details for remove ads product
    private fun fetchRemoveAdsDetails() {
        // Resetting to Loading on every call means a repeated setup shows Loading until the new
        // answer arrives.
        this.removeAdsDetailsState.value = RemoveAdsDetailsState.Loading // Set loading before fetching
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(REMOVE_ADS)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val queryParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        this.billingClient?.queryProductDetailsAsync(queryParams) { billingResult, productDetailsList ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The query asks for one product, so only the first entry is used; an empty list
                // leaves the state at Loading.
                val productDetails = productDetailsList.getOrNull(0)
                productDetails?.let {
                    val productId = it.productId
                    val productName = it.title
                    val productDescription = it.description
                    val priceFormatted = it.oneTimePurchaseOfferDetails?.formattedPrice
                    val currencyCode = it.oneTimePurchaseOfferDetails?.priceCurrencyCode
                    // Prices come in millionths of the currency unit, so 4990000 micros becomes
                    // 4.99; all three price fields are null when the product has no one-time
                    // offer.
                    val priceFloat =
                        it.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(1_000_000.0)
                    val productInfo = ProductInfo(
                        BillingClient.ProductType.INAPP,
                        productId,
                        productName,
                        productDescription,
                        currencyCode,
                        priceFloat,
                        priceFormatted
                    )
                    this.removeAdsDetailsState.value = RemoveAdsDetailsState.Success(productInfo)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR || billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED || billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
                // Same error filter as the purchase query; other non-OK codes leave the state at
                // Loading.
                this.removeAdsDetailsState.value =
                    RemoveAdsDetailsState.Error(billingResult.debugMessage)
            }
        }
    }

    // fetch details for subscription product
    private fun fetchSubscriptionDetails() {
        this.subsDetailsState.value = SubsDetailsState.Loading // Set loading before fetching
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(SUBSCRIPTION)
                .setProductType(BillingClient.ProductType.SUBS).build()
        )
        val queryParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        this.billingClient?.queryProductDetailsAsync(queryParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val productDetails = productDetailsList.getOrNull(0)
                productDetails?.let {
                    val productId = it.productId
                    val productName = it.title
                    val productDescription = it.description
                    // Only the first offer's pricing phases are kept; without an offer list the
                    // phases are null.
                    val pricingPhases =
                        it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList

                    val productInfo = SubscriptionInfo(
                        BillingClient.ProductType.SUBS,
                        productId,
                        productName,
                        productDescription,
                        pricingPhases
                    )
                    this.subsDetailsState.value = SubsDetailsState.Success(productInfo)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR || billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED || billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
                // Same error filter as above; other non-OK codes leave this state at Loading.
                this.subsDetailsState.value =
                    SubsDetailsState.Error(billingResult.debugMessage)
            }
        }
    }

    /**
     * Client callback for purchases started through launchBillingFlow. On OK every purchase goes
     * through processPurchase. On ITEM_ALREADY_OWNED the owned items set the paid flags directly,
     * without acknowledgement, and the connection is marked Ready. All other codes, user
     * cancellation included, change nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                processPurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Items already owned: mark them as paid
            purchases?.forEach {
                // Because of the else-if, a purchase listing both ids only counts as remove ads.
                if (it.products.contains(REMOVE_ADS)) {
                    setPaidToRemoveAds()
                } else if (it.products.contains(SUBSCRIPTION)) {
                    setPaidToSubscribe(true)
                }
            }
            // Runs even when purchases is null, so an already-owned answer always ends in Ready.
            this.connectionState.value = AdManager.Ready
        }
    }


    /**
     * Callback form of the history query, matching records the same way as the owned-items branch
     * above. Exceptions are logged and not rethrown.
     */
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult, purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?,
    ) {
        try {
            // A null or empty list skips everything, including the Ready update.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchaseHistoryRecordList.isNullOrEmpty()) {
                purchaseHistoryRecordList.forEach {
                    if (it.products.contains(REMOVE_ADS)) {
                        setPaidToRemoveAds()
                    } else if (it.products.contains(SUBSCRIPTION)) {
                        setPaidToSubscribe(true)
                    }
                }
                this.connectionState.value = AdManager.Ready
            }
        } catch (e: Exception) {
            Log.e(InAppPurchase::class.java.name, e.message.toString())
        }
    }

    /**
     * Routes one purchase by its state. Only acknowledged PURCHASED purchases set the paid flags
     * here, while PENDING and UNSPECIFIED just update the per-product purchase state.
     */
    fun processPurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // A purchase that is already acknowledged changes nothing here, so a purchase
                // delivered again does not set its flags a second time.
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    // A local function so it can capture purchase; the flags are set only after
                    // the acknowledgement returns OK, and any other response leaves them
                    // unchanged.
                    fun onAcknowledged(response: BillingResult) {
                        if (response.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (purchase.products.contains(REMOVE_ADS)) {
                                setPaidToRemoveAds()
                                this.removeAdsState.value = RemoveAdsState.Purchased
                            } else if (purchase.products.contains(SUBSCRIPTION)) {
                                setPaidToSubscribe(true)
                                this.subscriptionState.value = SubscriptionState.Purchased
                            }
                        }
                    }
                    // Passed as a function reference for the response listener, which the client
                    // calls asynchronously.
                    this.billingClient?.acknowledgePurchase(acknowledgePurchaseParams, ::onAcknowledged)
                }
            }

            // Resets only the matching product's state; a purchase listing neither id is ignored.
            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                if (purchase.products.contains(REMOVE_ADS)) {
                    this.removeAdsState.value = RemoveAdsState.Unspecified
                } else if (purchase.products.contains(SUBSCRIPTION)) {
                    this.subscriptionState.value = SubscriptionState.Unspecified
                }
            }

            // Pending purchases are shown as pending but do not set the paid flags until they
            // reach PURCHASED and are acknowledged.
            Purchase.PurchaseState.PENDING -> {
                if (purchase.products.contains(REMOVE_ADS)) {
                    this.removeAdsState.value = RemoveAdsState.Pending
                } else if (purchase.products.contains(SUBSCRIPTION)) {
                    this.subscriptionState.value = SubscriptionState.Pending
                }
            }
        }
    }

    /**
     * Product ids used in every query and matched against each purchase's product list; changing
     * them changes which store products this class recognises.
     */
    companion object {
        private const val REMOVE_ADS = "remove_ads"
        private const val SUBSCRIPTION = "irecovery.subs.1week.3days.free"
    }
}
