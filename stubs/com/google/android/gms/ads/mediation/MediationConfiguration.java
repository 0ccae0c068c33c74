// Stand-in for Google Mobile Ads' MediationConfiguration (the SDK is not served here): used as a type only, in
// Adapter.initialize.
package com.google.android.gms.ads.mediation;

public final class MediationConfiguration {
}
