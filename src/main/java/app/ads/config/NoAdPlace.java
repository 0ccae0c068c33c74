package app.ads.config;

import melbenex.recoveryfilez.domain.data.AdPlaceName;

/** A place with no ad: no name, no id, disabled, so always invalid. */
public final class NoAdPlace extends AdPlace {
    public NoAdPlace() {
        super(null);
    }

    @Override
    public AdPlaceName getPlaceName() {
        return AdPlaceName.NONE;
    }

    @Override
    public String getAdId() {
        return "";
    }

    @Override
    public boolean isEnable() {
        return false;
    }

    @Override
    public AdType getAdType() {
        return AdType.NoAdType.INSTANCE;
    }

    @Override
    public boolean isAutoLoadAfterDismiss() {
        return false;
    }

    @Override
    public boolean isIgnoreInterval() {
        return false;
    }
}
