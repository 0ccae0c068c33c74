/*
 * Adapts a fetched Google NativeAd to the mediation SDK's UnifiedNativeAdMapper. The constructor
 * copies the ad's text, images, rating, store, price, extras and media details into the mapper. It
 * also sets the mapper to take over click handling and impression recording.
 */
package net.soltalin.sdk.admob;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public class PremiumNativeAdMapper extends UnifiedNativeAdMapper {

    private NativeAd ad;

    public PremiumNativeAdMapper(NativeAd ad) {
        this.ad = ad;
        this.setAdvertiser(ad.getAdvertiser());
        this.setBody(ad.getBody());
        this.setCallToAction(ad.getCallToAction());
        this.setExtras(ad.getExtras());
        this.setHasVideoContent(ad.getMediaContent().hasVideoContent());
        this.setHeadline(ad.getHeadline());
        this.setIcon(ad.getIcon());
        this.setImages(ad.getImages());
        this.setStarRating(ad.getStarRating());
        this.setMediaContentAspectRatio(ad.getMediaContent().getAspectRatio());
        this.setStore(ad.getStore());
        this.setPrice(ad.getPrice());

        // With both overrides true, the mediation SDK routes clicks and impressions to handleClick
        // and recordImpression below, which only call the superclass.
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
