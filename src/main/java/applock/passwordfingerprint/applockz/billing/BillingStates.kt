package applock.passwordfingerprint.applockz.billing

import purchase.ProductInfo
import purchase.SubscriptionInfo

/** State of the connection to the Play Billing service. */
sealed interface AdManager {
    object Connecting : AdManager
    object Disconnected : AdManager
    object Ready : AdManager
}

sealed interface RemoveAdsState {
    object Unspecified : RemoveAdsState
    object Pending : RemoveAdsState
    object Purchased : RemoveAdsState
}

sealed interface SubscriptionState {
    object Unspecified : SubscriptionState
    object Pending : SubscriptionState
    object Purchased : SubscriptionState
    data class Error(val msg: String) : SubscriptionState
}

sealed interface RemoveAdsDetailsState {
    object Loading : RemoveAdsDetailsState
    data class Success(val info: ProductInfo) : RemoveAdsDetailsState
    data class Error(val msg: String) : RemoveAdsDetailsState
}

sealed interface SubsDetailsState {
    object Loading : SubsDetailsState
    data class Success(val info: SubscriptionInfo) : SubsDetailsState
    data class Error(val msg: String) : SubsDetailsState
}

sealed interface HistoryState {
    object Loading : HistoryState
}

// What the premium and settings screens observe, derived by InAppPurchase from the states above.

sealed interface BillingConnection {
    object Connecting : BillingConnection
    object Connected : BillingConnection
    object Disconnected : BillingConnection
}

/** Subscription as the billing library reported it in this session; Unknown until it answers. */
sealed interface BillingStatus {
    object Unknown : BillingStatus
    object Subscribed : BillingStatus
    object NotSubscribed : BillingStatus
}

/** Paid (remove-ads or subscription) as the billing library reported it; Unknown until it answers. */
sealed interface BillingState {
    object Unknown : BillingState
    object FreeUser : BillingState
    object PremiumUser : BillingState
}

sealed interface PurchaseResult {
    object Idle : PurchaseResult
    object Pending : PurchaseResult
    object Success : PurchaseResult
    data class Failure(val reason: String) : PurchaseResult
}

sealed interface ProductDetailsState {
    object Loading : ProductDetailsState
    data class Loaded(val productDetails: SubscriptionInfo) : ProductDetailsState
    data class Error(val msg: String) : ProductDetailsState
}
