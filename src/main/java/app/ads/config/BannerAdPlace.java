/*
 * A banner ad place. Besides the six shared settings kept by SimpleAdPlace, it holds the banner
 * size that AdState.AdUiResourceBanner reads and a collapsible flag. Both are set once in the
 * constructor and only read afterwards.
 */
package app.ads.config;

import melbenex.recoveryfilez.domain.data.AdPlaceName;

public final class BannerAdPlace extends SimpleAdPlace {
    private final BannerAdSize bannerSize;
    private final boolean isCollapsible;

    public BannerAdPlace(BannerAdSize bannerSize, boolean isCollapsible, AdPlaceName placeName, String adId,
            boolean isEnable, AdType adType, boolean isAutoLoadAfterDismiss, boolean isIgnoreInterval) {
        super(placeName, adId, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval);
        this.bannerSize = bannerSize;
        this.isCollapsible = isCollapsible;
    }

    public BannerAdSize getBannerSize() {
        return bannerSize;
    }

    public boolean isCollapsible() {
        return isCollapsible;
    }
}
