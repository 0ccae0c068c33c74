// Stand-in for Google Mobile Ads' mediation InitializationCompleteCallback (the SDK is not served here).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
