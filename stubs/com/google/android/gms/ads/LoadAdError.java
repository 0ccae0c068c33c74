// Stand-in for Google Mobile Ads' LoadAdError (the SDK is not served here): the error a failed ad load reports.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
