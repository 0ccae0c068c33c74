/*
 * Callbacks for a native ad fetch: either its error or the fetched ad.
 */
package net.soltalin.sdk.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public interface PremiumNativeAdListener {

    void onAdFetchFailed(LoadAdError adRequestError);

    void onNativeAdFetched(NativeAd nativeAd);
}
