/*
 * Converts one AdPlaceModel into a concrete AdPlace and fills each missing field with a fixed
 * default. The parsed ad type key picks the AdPlace subtype. The name, id, enable flag and the two
 * interval and cache flags are resolved once and shared by every branch except NoAdType. Native
 * styling, banner size and collapsibility, and the app-open show limit are read only inside their
 * own branch. A type that matches no branch ends in NoWhenBranchMatchedException rather than a
 * fallback place.
 */
package ads.config.mapper;

import androidx.annotation.NonNull;

import app.ads.config.AdPlace;
import app.ads.config.AdType;
import app.ads.config.AppOpenAdPlace;
import app.ads.config.BannerAdPlace;
import app.ads.config.BannerAdSize;
import app.ads.config.InterstitialAdPlace;
import app.ads.config.NativeAdPlace;
import app.ads.config.NativeTemplateSize;
import app.ads.config.NoAdPlace;
import app.ads.config.RewardedAdPlace;
import app.ads.config.RewardedInterstitialAdPlace;

import melbenex.recoveryfilez.data.model.AdPlaceModel;
import melbenex.recoveryfilez.domain.data.AdPlaceName;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so one injected instance can serve any number of calls.
 */
public final class AdPlaceMapper {

    @Inject
    public AdPlaceMapper() {
        // Default constructor for Hilt
    }

    @NonNull
    public AdPlace toAdPlace(
            @NonNull final AdPlaceModel model
    ) {
        // A null place string is looked up as the empty string, so the name is whatever
        // AdPlaceName.Lookup.find returns for an empty key.
        final AdPlaceName adPlaceName =
                AdPlaceName.Lookup.find(model.getAdPlace() != null ? model.getAdPlace() : "");

        final String adId = model.getAdId() != null ? model.getAdId() : "";
        final AdType adType = AdType.Companion.fromKey(
                model.getAdType() != null ? model.getAdType() : ""
        );

        // The null check guards the unboxing: the ternary's type is boolean, and unboxing a null
        // Boolean would throw NullPointerException.
        final boolean enable = (model.isEnable() != null)
                ? model.isEnable()
                : false;

        // Fills the argument named isClearCache from isAutoLoadAfterDismiss, and unlike the other
        // flags it defaults to true when absent.
        final boolean isClearCache = (
                model.isAutoLoadAfterDismiss() != null
        ) ? model.isAutoLoadAfterDismiss() : true;

        final boolean isIgnoreInterval = (model.isIgnoreInterval() != null)
                ? model.isIgnoreInterval()
                : false;

        AdPlace  adPlace;

        // Intrinsics.areEqual is a null-safe equals, so an AdType that equals none of these
        // singletons, null included, reaches the throw at the end.
        if (Intrinsics.areEqual(adType, AdType.RewardedAdType.INSTANCE)) {
            adPlace = new RewardedAdPlace(
                    adPlaceName,
                    adId,
                    enable,
                    adType,
                    isClearCache,
                    isIgnoreInterval
            );
        } else if (Intrinsics.areEqual(adType, AdType.RewardedInterstitialAdType.INSTANCE)) {
            adPlace = new RewardedInterstitialAdPlace(
                    adPlaceName,
                    adId,
                    enable,
                    adType,
                    isClearCache,
                    isIgnoreInterval
            );
        } else if (Intrinsics.areEqual(adType, AdType.InterstitialAdType.INSTANCE)) {
            adPlace = new InterstitialAdPlace(
                    adPlaceName,
                    adId,
                    enable,
                    adType,
                    isClearCache,
                    isIgnoreInterval
            );
        } else if (Intrinsics.areEqual(adType, AdType.NativeAdType.INSTANCE)) {
            final NativeTemplateSize nativeTemplateSize = NativeTemplateSize.Companion.fromKey(
                    model.getNativeTemplateSize() != null
                            ? model.getNativeTemplateSize()
                            : ""
            );

            // These five colour strings are passed on as they are with no default, so each may be
            // null in the resulting NativeAdPlace.
            final String callToActionColor = model.getBackgroundCta();
            final String borderColor = model.getBorderColor();
            final String backgroundColor = model.getBackgroundColor();
            final String primaryColor = model.getPrimaryTextColor();
            final String secondaryColor =  model.getBodyTextColor();

            adPlace = new NativeAdPlace(
                    nativeTemplateSize,
                    callToActionColor,
                    borderColor,
                    backgroundColor,
                    primaryColor,
                    secondaryColor,
                    adPlaceName,
                    adId,
                    enable,
                    adType,
                    isClearCache,
                    isIgnoreInterval
            );
        } else if (Intrinsics.areEqual(adType, AdType.BannerAdType.INSTANCE)) {
            // An absent banner size is parsed from the empty string, and an absent collapsible
            // flag becomes false.
            final BannerAdSize bannerAdSize = BannerAdSize.FACTORY.fromKey(
                    model.getBannerSize() != null
                            ? model.getBannerSize()
                            : ""
            );
            final boolean isCollapsibleBanner = (
                    model.isCollapsible() != null
            ) ? model.isCollapsible() : false;
            adPlace = new BannerAdPlace(
                    bannerAdSize,
                    isCollapsibleBanner,
                    adPlaceName,
                    adId,
                    enable,
                    adType,
                    isClearCache,
                    isIgnoreInterval
            );
        } else if (Intrinsics.areEqual(adType, AdType.AppOpenAdType.INSTANCE)) {
            // A missing limit becomes 10000; a present one is unboxed unchanged, with no range
            // check.
            final int limitShow = (
                    model.getLimitShow() != null
            ) ? model.getLimitShow() : 10000;

            adPlace = new AppOpenAdPlace(
                    limitShow,
                    adPlaceName,
                    adId,
                    enable,
                    adType,
                    isClearCache,
                    isIgnoreInterval
            );
        } else if (Intrinsics.areEqual(adType, AdType.NoAdType.INSTANCE)) {
            // NoAdPlace takes no arguments, so the name, id, enable state and flags computed above
            // are dropped for this type.
            adPlace = new NoAdPlace();
        }  else {
            throw new NoWhenBranchMatchedException();
        }
        return adPlace;
    }

}
