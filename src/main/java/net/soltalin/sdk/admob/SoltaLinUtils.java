package net.soltalin.sdk.admob;

import android.util.Log;

/** Logging of the Soltalin mediation adapter. */
public final class SoltaLinUtils {
    private static final String TAG = "SoltaLin";

    private SoltaLinUtils() {}

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }
}
