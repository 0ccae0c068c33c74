package di;

import com.squareup.moshi.Moshi;

/** The provider the injection graph calls for Moshi, as Dagger would generate it. */
public final class AppModule_ProvideMoshiFactory {
    private AppModule_ProvideMoshiFactory() {
    }

    public static Moshi provideMoshi(AppModule instance) {
        return instance.provideMoshi();
    }
}
