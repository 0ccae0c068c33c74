// Stand-in for Google Mobile Ads' AdView (the SDK is not served here): a plain FrameLayout, usable from layouts,
// whose loads always end in a no-fill error, so it never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Null: no ad has loaded. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    /** Reports no fill to the ad listener, unless the view is destroyed by then. */
    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        NoFill.report(error -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        onPaidEventListener = null;
        removeAllViews();
    }
}
