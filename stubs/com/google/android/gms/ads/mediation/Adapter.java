// Stand-in for Google Mobile Ads' mediation Adapter (the SDK is not served here): the base of a custom mediation
// adapter. The stand-in mediates nothing, so it never calls an adapter itself.
package com.google.android.gms.ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.VersionInfo;

import java.util.List;

public abstract class Adapter {
    public abstract void initialize(Context context, InitializationCompleteCallback callback,
            List<MediationConfiguration> configurations);

    public abstract VersionInfo getVersionInfo();

    public abstract VersionInfo getSDKVersionInfo();

    /** By default an adapter loads no native ads and says so. */
    public void loadNativeAdMapper(MediationNativeAdConfiguration configuration,
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        callback.onFailure(new AdError(0, getClass().getName() + " does not load native ads", NoFill.DOMAIN));
    }
}
