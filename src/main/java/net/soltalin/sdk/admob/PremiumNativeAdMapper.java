package net.soltalin.sdk.admob;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import x5.a0_2;

/**
 * Asset values are read from the wrapped NativeAd once, at construction.
 */
public class PremiumNativeAdMapper extends a0_2 {

    private NativeAd ad;

    public PremiumNativeAdMapper(NativeAd ad) {
        this.ad = ad;
        this.setAdvertiser(ad.b());
        this.setBody(ad.c());
        this.setCallToAction(ad.d());
        this.setExtras(ad.e());
        this.setHasVideoContent(ad.i().N());
        this.setHeadline(ad.f());
        this.setIcon(ad.g());
        this.setImages(ad.h());
        this.setStarRating(ad.l());
        this.setMediaContentAspectRatio(ad.i().getAspectRatio());
        this.setStore(ad.m());
        this.setPrice(ad.j());

        // With both overrides set, click and impression handling go through handleClick and
        // recordImpression below.
        this.setOverrideClickHandling(true);
        this.setOverrideImpressionRecording(true);
    }

    @Override
    public void handleClick (View view) {
        super.handleClick(view);
    }

    @Override
    public void recordImpression() {
        super.recordImpression();
    }
}
