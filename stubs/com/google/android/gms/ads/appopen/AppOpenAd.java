// Stand-in for Google Mobile Ads' AppOpenAd (the SDK is not served here): used as a type only (AppOpenAdHolder);
// the app never loads or shows one.
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAd {
}
