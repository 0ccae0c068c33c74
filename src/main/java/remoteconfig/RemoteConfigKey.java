/*
 * Defines singleton key objects, each nested subclass returning one fixed string from getKey.
 * Callers use the INSTANCE of the key they need and read getKey, since the strings do not follow
 * the class names exactly. Fourteen of the sixteen strings end in _v2. The two that do not,
 * iap_config and monet_config, belong to the only classes that define their own equals, hashCode
 * and toString. A fixed list of monitored ids is also held here and exposed through
 * getMonitoredIds and Companion.getIds.
 */
package remoteconfig;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RemoteConfigKey {
    public static final Companion Companion = new Companion(null);
    /**
     * Five fixed ids, 3 to 15 in steps of 3. getMonitoredIds and Companion.getIds both return this
     * same list instance.
     */
    private static final List<Long> monitoredIds = CollectionsKt.listOf(3L, 6L, 9L, 12L, 15L);

    /**
     * Takes Kotlin's DefaultConstructorMarker only to reach the private constructor; each nested
     * key passes null for it.
     */
    public RemoteConfigKey(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final List<Long> getMonitoredIds() {
        return monitoredIds;
    }

    private RemoteConfigKey() {
    }

    /**
     * Each nested subclass returns its own private constant here and never computes the string.
     */
    public abstract String getKey();

    /**
     * Singleton: the private constructor leaves INSTANCE as the only object, and this class keeps
     * Object's identity equals, so == and equals agree.
     */
    public static final class AdsDisabledByCountryKey extends RemoteConfigKey {
        public static final AdsDisabledByCountryKey INSTANCE = new AdsDisabledByCountryKey();
        private static final String key = "ads_disabled_by_country_v2";

        private AdsDisabledByCountryKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    public static final class AppConfigKey extends RemoteConfigKey {
        public static final AppConfigKey INSTANCE = new AppConfigKey();
        private static final String key = "app_config_v2";

        private AppConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    /**
     * Not to be confused with AppOpenAdConfigKey below: the two strings differ only in places
     * versus config.
     */
    public static final class AppOpenAdPlacesKey extends RemoteConfigKey {
        public static final AppOpenAdPlacesKey INSTANCE = new AppOpenAdPlacesKey();
        private static final String key = "app_open_ad_places_v2";

        private AppOpenAdPlacesKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    public static final class AppOpenAdConfigKey extends RemoteConfigKey {
        public static final AppOpenAdConfigKey INSTANCE = new AppOpenAdConfigKey();
        private static final String key = "app_open_ad_config_v2";

        private AppOpenAdConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    public static final class BannerAdConfigKey extends RemoteConfigKey {
        public static final BannerAdConfigKey INSTANCE = new BannerAdConfigKey();
        private static final String key = "banner_ad_config_v2";

        private BannerAdConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    public static final class BannerNativeAdPlacesKey extends RemoteConfigKey {
        public static final BannerNativeAdPlacesKey INSTANCE = new BannerNativeAdPlacesKey();
        private static final String key = "banner_native_ad_places_v2";

        private BannerNativeAdPlacesKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    /**
     * Gives instance-style access through the static Companion field; getIds returns the same list
     * as getMonitoredIds.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final List<Long> getIds() {
            return RemoteConfigKey.getMonitoredIds();
        }
    }

    /**
     * Unlike most keys here, its string has no _v2 suffix, and it defines value equality itself.
     */
    public static final class IapConfigKey extends RemoteConfigKey {
        public static final IapConfigKey INSTANCE = new IapConfigKey();
        private static final String key = "iap_config";

        private IapConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }

        /**
         * Equality is by type, not identity: any IapConfigKey equals any other. With only INSTANCE
         * created, this gives the same result as ==.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IapConfigKey)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed hash, consistent with equals because every IapConfigKey compares equal.
         */
        @Override
        public int hashCode() {
            return -758486599;
        }

        /**
         * Returns IapConfig, not the key string, so use getKey wherever the key string is needed.
         */
        @Override
        public String toString() {
            return "IapConfig";
        }
    }

    public static final class InterstitialAdConfigKey extends RemoteConfigKey {
        public static final InterstitialAdConfigKey INSTANCE = new InterstitialAdConfigKey();
        private static final String key = "interstitial_ad_config_v2";

        private InterstitialAdConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    /**
     * Differs from RewardedAdConfigKey and InterstitialAdConfigKey; each of the three has its own
     * string.
     */
    public static final class RewardedInterstitialAdConfigKey extends RemoteConfigKey {
        public static final RewardedInterstitialAdConfigKey INSTANCE = new RewardedInterstitialAdConfigKey();
        private static final String key = "rewarded_interstitial_ad_config_v2";

        private RewardedInterstitialAdConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    /**
     * Like IapConfigKey, it has no _v2 suffix and defines type-based equals with a fixed hash.
     */
    public static final class MonetConfigKey extends RemoteConfigKey {
        public static final MonetConfigKey INSTANCE = new MonetConfigKey();
        private static final String key = "monet_config";

        private MonetConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MonetConfigKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1142407215;
        }

        @Override
        public String toString() {
            // The toString text differs from the key monet_config; only getKey gives the key.
            return "MonetConfigParam";
        }
    }

    public static final class NativeAdConfigKey extends RemoteConfigKey {
        public static final NativeAdConfigKey INSTANCE = new NativeAdConfigKey();
        private static final String key = "native_ad_config_v2";

        private NativeAdConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    public static final class PreventAdClickConfigKey extends RemoteConfigKey {
        public static final PreventAdClickConfigKey INSTANCE = new PreventAdClickConfigKey();
        private static final String key = "prevent_ad_click_config_v2";

        private PreventAdClickConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    public static final class RequestConsentConfigKey extends RemoteConfigKey {
        public static final RequestConsentConfigKey INSTANCE = new RequestConsentConfigKey();
        private static final String key = "request_consent_config_v2";

        private RequestConsentConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    public static final class RewardedAdConfigKey extends RemoteConfigKey {
        public static final RewardedAdConfigKey INSTANCE = new RewardedAdConfigKey();
        private static final String key = "rewarded_ad_config_v2";

        private RewardedAdConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    /**
     * The string holds rewardedinter between rewarded and inter, which the class name does not
     * show; take it from getKey rather than deriving it from the name.
     */
    public static final class RewardedInterInterAdPlacesKey extends RemoteConfigKey {
        public static final RewardedInterInterAdPlacesKey INSTANCE = new RewardedInterInterAdPlacesKey();
        private static final String key = "rewarded_rewardedinter_inter_ad_places_v2";

        private RewardedInterInterAdPlacesKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    public static final class SplashScreenConfigKey extends RemoteConfigKey {
        public static final SplashScreenConfigKey INSTANCE = new SplashScreenConfigKey();
        private static final String key = "splash_screen_config_v2";

        private SplashScreenConfigKey() {
            super(null);
        }

        @Override
        public String getKey() {
            return key;
        }
    }
}
