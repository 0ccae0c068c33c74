/*
 * Models banner sizes as a closed set of singleton subclasses, each holding a fixed string key,
 * and maps a key string back to its singleton through FACTORY.fromKey. The base class has a
 * private constructor, so only the nested classes can extend it. Each nested class also has a
 * private constructor, so INSTANCE is its only object and callers can compare sizes by identity.
 * fromKey falls back to Anchored for any key that matches none of the four.
 */
package app.ads.config;

import kotlin.jvm.internal.Intrinsics;

/**
 * Banner size for loading. */
public abstract class BannerAdSize {

    private BannerAdSize() {}

    public static final class Anchored extends BannerAdSize {
        public static final Anchored INSTANCE = new Anchored();
        private static final String KEY = "anchored";

        private Anchored() {}

        public String getKey() {
            return KEY;
        }
    }

    public static final class Inline extends BannerAdSize {
        public static final Inline INSTANCE = new Inline();
        private static final String KEY = "inline";

        private Inline() {}

        public String getKey() {
            return KEY;
        }
    }

    public static final class StandardMedium extends BannerAdSize {
        public static final StandardMedium INSTANCE = new StandardMedium();
        private static final String KEY = "standard_medium";

        private StandardMedium() {}

        public String getKey() {
            return KEY;
        }
    }

    public static final class StandardLarge extends BannerAdSize {
        public static final StandardLarge INSTANCE = new StandardLarge();
        private static final String KEY = "standard_large";

        private StandardLarge() {}

        public String getKey() {
            return KEY;
        }
    }

    /** Resolves a banner size from its key; unknown keys give Anchored. */
    public static final class Factory {
        private Factory() {}

        /**
         * Compares key with each singleton's key through Intrinsics.areEqual, in the order
         * Anchored, Inline, StandardMedium, StandardLarge. For example, "standard_large" fails
         * three checks and returns StandardLarge.INSTANCE, while "Standard_Large" differs in case,
         * reaches the last line and returns Anchored. A null key throws in checkNotNullParameter
         * before any comparison.
         */
        public BannerAdSize fromKey(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            if (Intrinsics.areEqual(key, Anchored.INSTANCE.getKey())) {
                return Anchored.INSTANCE;
            }
            if (Intrinsics.areEqual(key, Inline.INSTANCE.getKey())) {
                return Inline.INSTANCE;
            }
            if (Intrinsics.areEqual(key, StandardMedium.INSTANCE.getKey())) {
                return StandardMedium.INSTANCE;
            }
            if (Intrinsics.areEqual(key, StandardLarge.INSTANCE.getKey())) {
                return StandardLarge.INSTANCE;
            }
            return Anchored.INSTANCE;
        }
    }

    /**
     * Shared resolver; Factory's constructor is private, so this is the only Factory instance.
     */
    public static final Factory FACTORY = new Factory();
}
