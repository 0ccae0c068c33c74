/*
 * Models ad formats as singleton subclasses of AdType, each holding a fixed string key, and turns
 * a key back into its singleton through the Companion resolver's fromKey. Each nested subclass
 * keeps one INSTANCE behind a private constructor, and none overrides equals. So instanceof tests,
 * == and Intrinsics.areEqual give the same answer when two AdType values are compared.
 */
package app.ads.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdType {

    /**
     * Built with a null marker, which only selects the public constructor; the resolver holds no
     * state, so one shared instance serves every caller.
     */
    public static final AdTypeResolver Companion = new AdTypeResolver(null);

    private AdType() {
    }

    /**
     * Nested subclasses call this with null because the no-argument constructor is private; the
     * marker itself is ignored.
     */
    public AdType(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class NoAdType extends AdType {

        public static final NoAdType INSTANCE = new NoAdType();

        private static final String key = "";

        private NoAdType() {
            super(null);
        }
    }

    public static final class BannerAdType extends AdType {

        public static final BannerAdType INSTANCE = new BannerAdType();

        private static final String key = "banner";

        private BannerAdType() {
            super(null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class NativeAdType extends AdType {

        public static final NativeAdType INSTANCE = new NativeAdType();

        private static final String key = "native";

        private NativeAdType() {
            super(null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class InterstitialAdType extends AdType {

        public static final InterstitialAdType INSTANCE = new InterstitialAdType();

        private static final String key = "interstitial";

        private InterstitialAdType() {
            super(null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class RewardedInterstitialAdType extends AdType {

        public static final RewardedInterstitialAdType INSTANCE = new RewardedInterstitialAdType();

        private static final String key = "rewarded_interstitial";

        private RewardedInterstitialAdType() {
            super(null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class RewardedAdType extends AdType {

        public static final RewardedAdType INSTANCE = new RewardedAdType();

        private static final String key = "rewarded";

        private RewardedAdType() {
            super(null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class AppOpenAdType extends AdType {

        public static final AppOpenAdType INSTANCE = new AppOpenAdType();

        private static final String key = "app_open";

        private AppOpenAdType() {
            super(null);
        }

        public String getKey() {
            return key;
        }
    }

    public static final class AdTypeResolver {

        private AdTypeResolver() {
        }

        public AdTypeResolver(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Matches the key against each type's getKey() with case-sensitive string equality and
         * returns the first hit; the keys are all distinct, so the order of tests does not change
         * the result. Any other key, such as "Banner" or "app-open", falls through to
         * NoAdType.INSTANCE instead of failing, while a null key throws from the check below.
         */
        public final AdType fromKey(String key) {
            Intrinsics.checkNotNullParameter(key, "key");

            if (Intrinsics.areEqual(key, AdType.BannerAdType.INSTANCE.getKey())) {
                return AdType.BannerAdType.INSTANCE;
            } else if (Intrinsics.areEqual(key, AdType.NativeAdType.INSTANCE.getKey())) {
                return AdType.NativeAdType.INSTANCE;
            } else if (Intrinsics.areEqual(key, AdType.InterstitialAdType.INSTANCE.getKey())) {
                return AdType.InterstitialAdType.INSTANCE;
            } else if (Intrinsics.areEqual(key, AdType.RewardedInterstitialAdType.INSTANCE.getKey())) {
                return AdType.RewardedInterstitialAdType.INSTANCE;
            } else if (Intrinsics.areEqual(key, AdType.RewardedAdType.INSTANCE.getKey())) {
                return AdType.RewardedAdType.INSTANCE;
            } else if (Intrinsics.areEqual(key, AdType.AppOpenAdType.INSTANCE.getKey())) {
                return AdType.AppOpenAdType.INSTANCE;
            } else {
                // NoAdType has no getKey(), so this method reaches it only through this fallback,
                // never by a match.
                return AdType.NoAdType.INSTANCE;
            }
        }
    }
}
