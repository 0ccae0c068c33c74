/*
 * Describes one interstitial ad slot: a place name, an ad id, an ad type and three flags, fixed at
 * construction and returned through the AdPlace overrides. The constructor passes null to the
 * superclass and rejects a null placeName, adId or adType. equals compares all six fields, and
 * hashCode mixes the same six in the same order, so equal objects always get equal hashes.
 */
package app.ads.config;

import melbenex.recoveryfilez.domain.data.AdPlaceName;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdPlace extends AdPlace {

    // region Property
    private final AdPlaceName placeName;
    private final String adId;
    private final boolean isEnable;
    private final AdType adType;
    private final boolean isAutoLoadAfterDismiss;
    private final boolean isIgnoreInterval;
    // endregion

    // region Constructor


    public InterstitialAdPlace(
            AdPlaceName placeName,
            String adId,
            boolean isEnable,
            AdType adType,
            boolean isAutoLoadAfterDismiss,
            boolean isIgnoreInterval
    ) {
        super(null);
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.placeName = placeName;
        this.adId = adId;
        this.isEnable = isEnable;
        this.adType = adType;
        this.isAutoLoadAfterDismiss = isAutoLoadAfterDismiss;
        this.isIgnoreInterval = isIgnoreInterval;
    }
    // endregion

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public AdType getAdType() {
        return adType;
    }

    @Override
    public AdPlaceName getPlaceName() {
        return placeName;
    }

    @Override
    public boolean isAutoLoadAfterDismiss() {
        return isAutoLoadAfterDismiss;
    }

    @Override
    public boolean isEnable() {
        return isEnable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so instanceof gives the same answer as an exact class check and
        // keeps equals symmetric.
        if (!(other instanceof InterstitialAdPlace)) return false;
        InterstitialAdPlace it = (InterstitialAdPlace) other;
        // placeName is compared by reference, while adId and adType go through Intrinsics.areEqual.
        if (placeName != it.placeName) return false;
        if (!Intrinsics.areEqual(adId, it.adId)) return false;
        if (isEnable != it.isEnable) return false;
        if (!Intrinsics.areEqual(adType, it.adType)) return false;
        if (isAutoLoadAfterDismiss != it.isAutoLoadAfterDismiss) return false;
        if (isIgnoreInterval != it.isIgnoreInterval) return false;
        return true;
    }

    @Override
    public boolean isIgnoreInterval() {
        return isIgnoreInterval;
    }

    @Override
    public int hashCode() {
        // placeName, adId and adType are hashed directly with no null check. hashCode relies on
        // these three being non-null, which is why the constructor passes each through Intrinsics.checkNotNullParameter.
        int result = placeName.hashCode();
        result = 31 * result + adId.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false. A change in isEnable alone
        // therefore shifts the final hash by 6 * 31^3, which is 178746, because three more steps
        // multiply by 31.
        result = 31 * result + Boolean.hashCode(isEnable);
        result = 31 * result + adType.hashCode();
        result = 31 * result + Boolean.hashCode(isAutoLoadAfterDismiss);
        result = 31 * result + Boolean.hashCode(isIgnoreInterval);
        return result;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order, including adId as plain text.
        return "InterstitialAdPlace(" +
                "placeName=" + placeName + ", " +
                "adId=" + adId + ", " +
                "isEnable=" + isEnable + ", " +
                "adType=" + adType + ", " +
                "isAutoLoadAfterDismiss=" + isAutoLoadAfterDismiss + ", " +
                "isIgnoreInterval=" + isIgnoreInterval +
                ")";
    }
}
