/*
 * Consent request settings parsed from JSON, including a debug flag and a list of hashed test
 * device ids; absent keys stay null.
 */
package melbenex.recoveryfilez.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestConsentConfigModel(
    @Json(name = "is_enable") val isEnable: Boolean? = null,
    @Json(name = "debug_is_eea") val debugIsEEA: Boolean? = null,
    @Json(name = "debug_list_test_device_hashed_id") val debugListTestDeviceHashedId: List<String>? = null
)
