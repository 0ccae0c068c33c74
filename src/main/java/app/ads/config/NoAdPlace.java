package app.ads.config;

import melbenex.recoveryfilez.domain.data.AdPlaceName;

/** A place with no ad: no name, no id, disabled, so always invalid. */
public final class NoAdPlace extends SimpleAdPlace {
    public NoAdPlace() {
        super(AdPlaceName.NONE, "", false, AdType.NoAdType.INSTANCE, false, false);
    }
}
