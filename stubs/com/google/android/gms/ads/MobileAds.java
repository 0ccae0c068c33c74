// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): initialisation completes at once with no
// mediation adapters, and the version reported is 0.0.0 (no real SDK is present).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    /** Calls the listener on the main looper with a status that lists no adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(() -> Collections.<String, AdapterStatus>emptyMap()));
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }
}
