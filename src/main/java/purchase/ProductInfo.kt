package purchase

/** A one-time product as the store describes it; price is in currency units, not micros. */
data class ProductInfo(
    val type: String,
    val productId: String,
    val name: String,
    val description: String,
    val currencyCode: String?,
    val price: Double?,
    val formattedPrice: String?
)
