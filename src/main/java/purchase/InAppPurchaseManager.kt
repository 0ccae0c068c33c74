/*
 * Declares the billing operations the app depends on: starting the store connection, two purchase
 * launches that each need an activity, and read-only streams of product details, ownership, trial
 * status, purchase results and connection state. The interface holds no state and fixes no call
 * order; an implementation decides both.
 */
package purchase

import android.app.Activity
import applock.passwordfingerprint.applockz.billing.BillingConnection
import applock.passwordfingerprint.applockz.billing.BillingState
import applock.passwordfingerprint.applockz.billing.BillingStatus
import applock.passwordfingerprint.applockz.billing.ProductDetailsState
import applock.passwordfingerprint.applockz.billing.PurchaseResult
import applock.passwordfingerprint.applockz.billing.RemoveAdsDetailsState
import applock.passwordfingerprint.applockz.billing.RemoveAdsState
import applock.passwordfingerprint.applockz.billing.SubsDetailsState
import applock.passwordfingerprint.applockz.billing.SubscriptionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The app's billing: InAppPurchase's own members plus what the premium and settings screens call. */
interface InAppPurchaseManager {
    fun startConnection()
    /**
     * These four return StateFlow, which always holds a current value, so a new collector sees the
     * latest state at once; the plain Flows below promise no such value.
     */
    fun getRemoveAdsDetailsState(): StateFlow<RemoveAdsDetailsState>
    fun getSubsDetailsState(): StateFlow<SubsDetailsState>
    fun getRemoveAdsState(): StateFlow<RemoveAdsState>
    fun getSubscriptionState(): StateFlow<SubscriptionState>
    fun purchaseSubscription(activity: Activity)

    fun launchPurchaseFlow(activity: Activity)
    fun trialState(): Flow<BillingStatus>
    fun purchaseResult(): Flow<PurchaseResult>
    fun productDetails(): Flow<ProductDetailsState>
    fun billingConnection(): Flow<BillingConnection>
    fun billingState(): Flow<BillingState>
}
