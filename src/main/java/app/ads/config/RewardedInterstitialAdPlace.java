/*
 * A rewarded interstitial place with only the shared settings, all passed unchanged to
 * SimpleAdPlace. It differs from RewardedAdPlace only by type.
 */
package app.ads.config;

import melbenex.recoveryfilez.domain.data.AdPlaceName;

public final class RewardedInterstitialAdPlace extends SimpleAdPlace {
    public RewardedInterstitialAdPlace(AdPlaceName placeName, String adId, boolean isEnable, AdType adType,
            boolean isAutoLoadAfterDismiss, boolean isIgnoreInterval) {
        super(placeName, adId, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval);
    }
}
