package purchase

import com.android.billingclient.api.ProductDetails

/** A subscription as the store describes it, with the pricing phases of its first offer. */
data class SubscriptionInfo(
    val type: String,
    val productId: String,
    val name: String,
    val description: String,
    val pricingPhases: List<ProductDetails.PricingPhase>?
)
