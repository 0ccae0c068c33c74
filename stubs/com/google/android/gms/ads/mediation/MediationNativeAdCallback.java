// Stand-in for Google Mobile Ads' MediationNativeAdCallback (the SDK is not served here): used as a type only, in
// Adapter.loadNativeAdMapper.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
}
