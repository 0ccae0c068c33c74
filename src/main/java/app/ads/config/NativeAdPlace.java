/*
 * Describes one native ad slot: the same place name, ad id, ad type and three flags as
 * InterstitialAdPlace, plus a template size and five styling strings. All twelve values are final
 * and set once in the constructor, which passes null to the superclass. The styling strings may be
 * null, so hashCode maps each null string to 0. The template size and the three slot objects are
 * hashed directly, because the constructor rejects null for them. equals and hashCode cover the
 * same twelve fields in the same order.
 */
package app.ads.config;

import melbenex.recoveryfilez.domain.data.AdPlaceName;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdPlace extends AdPlace {

    // region Property
    private final NativeTemplateSize nativeTemplateSize;
    // Background button
    private final String backgroundCta;

    // Border color
    private final String borderColor;

    // Background color
    private final String backgroundColor;
    // Primary text color
    private final String primaryTextColor;

    // Body text color
    private final String bodyTextColor;

    /**
     * The six fields from here down back the six AdPlace overrides, field for field as in
     * InterstitialAdPlace.
     */
    private final AdPlaceName placeName;
    private final String adId;
    private final boolean isEnable;
    private final AdType adType;
    private final boolean isAutoLoadAfterDismiss;
    private final boolean isIgnoreInterval;
    // endregion

    // region Constructor

    public NativeAdPlace(
            NativeTemplateSize nativeTemplateSize,
            String backgroundCta,
            String borderColor,
            String backgroundColor,
            String primaryTextColor,
            String bodyTextColor,
            AdPlaceName placeName,
            String adId,
            boolean isEnable,
            AdType adType,
            boolean isAutoLoadAfterDismiss,
            boolean isIgnoreInterval
    ) {
        super(null);
        // The Intrinsics.checkNotNullParameter calls cover the template size and the four slot fields. The five color strings
        // are not passed and may be null.
        Intrinsics.checkNotNullParameter(nativeTemplateSize, "nativeTemplateSize");
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.nativeTemplateSize = nativeTemplateSize;
        // Styling strings are stored as given, with no format check, so an empty or malformed
        // value reaches the getters unchanged.
        this.backgroundCta = backgroundCta;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.primaryTextColor = primaryTextColor;
        this.bodyTextColor = bodyTextColor;
        this.placeName = placeName;
        this.adId = adId;
        this.isEnable = isEnable;
        this.adType = adType;
        this.isAutoLoadAfterDismiss = isAutoLoadAfterDismiss;
        this.isIgnoreInterval = isIgnoreInterval;
    }

    // endregion

    // region Getter/Setter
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
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so instanceof matches only NativeAdPlace objects and equals stays
        // symmetric.
        if (!(other instanceof NativeAdPlace)) return false;
        NativeAdPlace it = (NativeAdPlace) other;
        if (!Intrinsics.areEqual(nativeTemplateSize, it.nativeTemplateSize)) return false;
        // Each styling comparison is null-safe: two nulls match, and null never matches a non-null
        // string.
        if (!Intrinsics.areEqual(backgroundCta, it.backgroundCta)) return false;
        if (!Intrinsics.areEqual(borderColor, it.borderColor)) return false;
        if (!Intrinsics.areEqual(backgroundColor, it.backgroundColor)) return false;
        if (!Intrinsics.areEqual(primaryTextColor, it.primaryTextColor)) return false;
        if (!Intrinsics.areEqual(bodyTextColor, it.bodyTextColor)) return false;
        // placeName is compared by reference, unlike the other object fields, which go through
        // Intrinsics.areEqual.
        if (placeName != it.placeName) return false;
        if (!Intrinsics.areEqual(adId, it.adId)) return false;
        if (isEnable != it.isEnable) return false;
        if (!Intrinsics.areEqual(adType, it.adType)) return false;
        if (isAutoLoadAfterDismiss != it.isAutoLoadAfterDismiss) return false;
        if (isIgnoreInterval != it.isIgnoreInterval) return false;
        return true;
    }

    @Override
    public boolean isEnable() {
        return isEnable;
    }

    @Override
    public boolean isIgnoreInterval() {
        return isIgnoreInterval;
    }
    // endregion

    public String getBackgroundColor() {
        // May return null, since the constructor does not check the styling strings.
        return backgroundColor;
    }

    public String getBackgroundCta() {
        return backgroundCta;
    }

    public String getBodyTextColor() {
        return bodyTextColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    /**
     * Never returns null, since the field is final and the constructor rejects a null template
     * size.
     */
    public NativeTemplateSize getNativeTemplateSize() {
        return nativeTemplateSize;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    @Override
    public int hashCode() {
        // For a null styling string, the step reduces to result = 31 * result. For example, with
        // backgroundCta null, result after this line is just 31 times the template size's hash.
        int result = nativeTemplateSize.hashCode();
        result = 31 * result + (backgroundCta == null ? 0 : backgroundCta.hashCode());
        result = 31 * result + (borderColor == null ? 0 : borderColor.hashCode());
        result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
        result = 31 * result + (primaryTextColor == null ? 0 : primaryTextColor.hashCode());
        result = 31 * result + (bodyTextColor == null ? 0 : bodyTextColor.hashCode());
        result = 31 * result + placeName.hashCode();
        result = 31 * result + adId.hashCode();
        result = 31 * result + Boolean.hashCode(isEnable);
        result = 31 * result + adType.hashCode();
        result = 31 * result + Boolean.hashCode(isAutoLoadAfterDismiss);
        result = 31 * result + Boolean.hashCode(isIgnoreInterval);
        return result;
    }
    @Override
    public String toString() {
        // Lists all twelve fields in declaration order, printing the text null for any unset
        // styling string.
        return "NativeAdPlace(" +
                "nativeTemplateSize=" + nativeTemplateSize + ", " +
                "backgroundCta=" + backgroundCta + ", " +
                "borderColor=" + borderColor + ", " +
                "backgroundColor=" + backgroundColor + ", " +
                "primaryTextColor=" + primaryTextColor + ", " +
                "bodyTextColor=" + bodyTextColor + ", " +
                "placeName=" + placeName + ", " +
                "adId=" + adId + ", " +
                "isEnable=" + isEnable + ", " +
                "adType=" + adType + ", " +
                "isAutoLoadAfterDismiss=" + isAutoLoadAfterDismiss + ", " +
                "isIgnoreInterval=" + isIgnoreInterval +
                ")";
    }
}
