// Stand-in for Google Mobile Ads' VideoOptions (the SDK is not served here): used as a type only, by the app's
// own copy app/ads/NativeAdOptions.java.
package com.google.android.gms.ads;

public final class VideoOptions {
}
