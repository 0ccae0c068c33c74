/*
 * Abstract description of one ad slot: subclasses supply the place name, ad id, enable flag,
 * reload and interval flags and an AdType. The final predicates here classify the slot by testing
 * getAdType() with instanceof against the AdType subclasses, and isInvalid combines the id, the
 * flag and the type into one answer.
 */
package app.ads.config;

import melbenex.recoveryfilez.domain.data.AdPlaceName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AdPlace {
    public abstract AdPlaceName getPlaceName();

    public abstract String getAdId();

    public abstract boolean isEnable();

    public abstract boolean isAutoLoadAfterDismiss();

    public abstract AdType getAdType();

    public abstract boolean isIgnoreInterval();

    public final boolean isNone() {
        return getAdType() instanceof AdType.NoAdType;
    }

    public final boolean isBanner() {
        return getAdType() instanceof AdType.BannerAdType;
    }

    public final boolean isInterstitial() {
        return getAdType() instanceof AdType.InterstitialAdType;
    }

    public final boolean isNative() {
        return getAdType() instanceof AdType.NativeAdType;
    }

    /**
     * A place is invalid if the id is blank, if it is disabled, or if its type is NoAdType.
     */
    public final boolean isInvalid() {
        // isBlank counts an id made only of whitespace, such as "  ", as blank. Because ||
        // short-circuits, isEnable() and getAdType() are not called once an earlier test is true.
        return kotlin.text.StringsKt.isBlank(getAdId()) || !isEnable() || isNone();
    }

    public final boolean isRewardedInterstitial() {
        return getAdType() instanceof AdType.RewardedInterstitialAdType;
    }

    public final boolean isRewarded() {
        return getAdType() instanceof AdType.RewardedAdType;
    }

    private AdPlace() {
    }

    public AdPlace(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
