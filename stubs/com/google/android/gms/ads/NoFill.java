// Part of the Google Mobile Ads stand-in, not of the SDK: with no ad network behind it, every ad load ends here,
// in a "no fill" error delivered on the main looper as the SDK delivers its callbacks.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class NoFill {
    /** AdMob's error code for "the request succeeded but no ad was available". */
    public static final int ERROR_CODE = 3;
    public static final String DOMAIN = "com.google.android.gms.ads";

    private NoFill() {
    }

    /** Posts a no-fill LoadAdError to the given failure callback on the main looper. */
    public static void report(Consumer<LoadAdError> onAdFailedToLoad) {
        new Handler(Looper.getMainLooper()).post(
                () -> onAdFailedToLoad.accept(new LoadAdError(ERROR_CODE, "No fill", DOMAIN)));
    }
}
