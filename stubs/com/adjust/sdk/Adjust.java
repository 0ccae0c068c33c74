// Stand-in for Adjust's Adjust entry point (the Adjust SDK is not served here): trackAdRevenue writes the record to
// the Android log instead of sending it.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private Adjust() {
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i("Adjust", "Ad revenue " + adRevenue);
    }
}
