// Stand-in for Google Mobile Ads' MediationNativeAdConfiguration (the SDK is not served here): what a mediation
// adapter is given to load a native ad.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public class MediationNativeAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final NativeAdOptions nativeAdOptions;

    public MediationNativeAdConfiguration(Context context, Bundle serverParameters, NativeAdOptions nativeAdOptions) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.nativeAdOptions = nativeAdOptions;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    /** The publisher's native ad options, or null. */
    public NativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }
}
