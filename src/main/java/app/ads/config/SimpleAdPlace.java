/*
 * Stores the six shared place settings in final fields and answers AdPlace's getters from them. A
 * place is therefore fixed once it is built, and subclasses add only what they need.
 */
package app.ads.config;

import melbenex.recoveryfilez.domain.data.AdPlaceName;

/** The six settings every ad place has, for the place types that add little or nothing to them. */
public abstract class SimpleAdPlace extends AdPlace {
    private final AdPlaceName placeName;
    private final String adId;
    private final boolean isEnable;
    private final AdType adType;
    private final boolean isAutoLoadAfterDismiss;
    private final boolean isIgnoreInterval;

    protected SimpleAdPlace(AdPlaceName placeName, String adId, boolean isEnable, AdType adType,
            boolean isAutoLoadAfterDismiss, boolean isIgnoreInterval) {
        // AdPlace's constructor gets null; the six getters below answer from this class's own
        // fields instead.
        super(null);
        this.placeName = placeName;
        this.adId = adId;
        this.isEnable = isEnable;
        this.adType = adType;
        this.isAutoLoadAfterDismiss = isAutoLoadAfterDismiss;
        this.isIgnoreInterval = isIgnoreInterval;
    }

    @Override
    public AdPlaceName getPlaceName() {
        return placeName;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public boolean isEnable() {
        return isEnable;
    }

    @Override
    public AdType getAdType() {
        return adType;
    }

    @Override
    public boolean isAutoLoadAfterDismiss() {
        return isAutoLoadAfterDismiss;
    }

    @Override
    public boolean isIgnoreInterval() {
        return isIgnoreInterval;
    }
}
