/*
 * Consent request settings: a required flag, a debug-geography flag and test device ids.
 */
package app.ads.config

data class RequestConsentConfig(
    val isRequired: Boolean,
    val isDebugGeography: Boolean,
    val testDeviceIds: List<String>
)
