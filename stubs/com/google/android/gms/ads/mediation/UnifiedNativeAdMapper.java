// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (the SDK is not served here): the assets of a native ad
// that a mediation adapter hands back.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private String advertiser;
    private String store;
    private String price;
    private Double starRating;
    private NativeAd.Image icon;
    private List<NativeAd.Image> images;
    private Bundle extras = new Bundle();
    private boolean hasVideoContent;
    private float mediaContentAspectRatio;
    private boolean overrideClickHandling;
    private boolean overrideImpressionRecording;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public void setImages(List<NativeAd.Image> images) {
        this.images = images;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public void setMediaContentAspectRatio(float aspectRatio) {
        this.mediaContentAspectRatio = aspectRatio;
    }

    public void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    /** Called for a click on the ad when the adapter handles clicks itself; nothing to do by default. */
    public void handleClick(View view) {
    }

    /** Called for an impression when the adapter records impressions itself; nothing to do by default. */
    public void recordImpression() {
    }
}
