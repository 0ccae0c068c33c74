// Stand-in for Google Mobile Ads' AdapterResponseInfo (the SDK is not served here): which ad source served an ad.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adSourceName;

    AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
