/*
 * Concrete AdPlace whose values are all fixed at construction. It answers AdPlace's abstract
 * getters from its own fields and adds limitShow, which equals, hashCode and toString include
 * alongside the inherited values. The constructor takes limitShow first, then the place data, and
 * rejects a null place name, id or type before storing anything.
 */
package app.ads.config;

import melbenex.recoveryfilez.domain.data.AdPlaceName;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdPlace extends AdPlace {
    
    private final AdPlaceName placeName;
    private final String adId;
    private final int limitShow;
    private final boolean isEnable;
    private final AdType adType;
    private final boolean isAutoLoadAfterDismiss;
    private final boolean isIgnoreInterval;

    public AppOpenAdPlace(int limitShow, AdPlaceName adPlaceName, String adId, boolean isEnable, AdType adType, boolean isAutoLoadAfterDismiss, boolean isIgnoreInterval) {
        // AdPlace's no-argument constructor is private, so the null marker selects its public
        // constructor; nothing is stored by that call.
        super(null);
        // The argument is named adPlaceName, but the error message says placeName, matching the
        // field and the toString label.
        Intrinsics.checkNotNullParameter(adPlaceName, "placeName");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(adType, "adType");
        // limitShow is not range-checked, so zero or negative values are stored as given.
        this.limitShow = limitShow;
        this.placeName = adPlaceName;
        this.adId = adId;
        this.isEnable = isEnable;
        this.adType = adType;
        this.isAutoLoadAfterDismiss = isAutoLoadAfterDismiss;
        this.isIgnoreInterval = isIgnoreInterval;
    }

    @Override
    public String getAdId() {
        return this.adId;
    }

    @Override
    public AdType getAdType() {
        return this.adType;
    }

    @Override
    public AdPlaceName getPlaceName() {
        return this.placeName;
    }

    @Override
    public boolean isAutoLoadAfterDismiss() {
        return this.isAutoLoadAfterDismiss;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppOpenAdPlace)) {
            return false;
        }
        AppOpenAdPlace appOpenAdPlace = (AppOpenAdPlace) obj;
        // placeName is compared by reference; adId and adType go through Intrinsics.areEqual.
        if (this.limitShow != appOpenAdPlace.limitShow || this.placeName != appOpenAdPlace.placeName || !Intrinsics.areEqual(this.adId, appOpenAdPlace.adId) || this.isEnable != appOpenAdPlace.isEnable || !Intrinsics.areEqual(this.adType, appOpenAdPlace.adType) || this.isAutoLoadAfterDismiss != appOpenAdPlace.isAutoLoadAfterDismiss || this.isIgnoreInterval != appOpenAdPlace.isIgnoreInterval) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isEnable() {
        return this.isEnable;
    }

    @Override
    public boolean isIgnoreInterval() {
        return this.isIgnoreInterval;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as the other classes, in toString's field order
        // starting with limitShow. placeName and adType use their own hashCode, and because AdType
        // and its nested types do not override it, adType contributes its singleton's identity
        // hash. With limitShow 3 the first step is 3 * 31 = 93, before placeName's hash is added.
        return (((((((((((Integer.hashCode(this.limitShow) * 31) + this.placeName.hashCode()) * 31) + this.adId.hashCode()) * 31) + Boolean.hashCode(this.isEnable)) * 31) + this.adType.hashCode()) * 31) + Boolean.hashCode(this.isAutoLoadAfterDismiss)) * 31) + Boolean.hashCode(this.isIgnoreInterval);
    }

    @Override
    public String toString() {
        return "AppOpenAdPlace(limitShow=" + this.limitShow + ", placeName=" + this.placeName + ", adId=" + this.adId + ", isEnable=" + this.isEnable + ", adType=" + this.adType + ", isAutoLoadAfterDismiss=" + this.isAutoLoadAfterDismiss + ", isIgnoreInterval=" + this.isIgnoreInterval + ")";
    }
}
