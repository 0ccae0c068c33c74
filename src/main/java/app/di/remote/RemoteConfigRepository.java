/*
 * Reads the app's settings from Firebase Remote Config and turns them into typed models and lists
 * with Moshi. One FirebaseRemoteConfig instance is built lazily on first use, with a 30-second
 * fetch timeout, a 1-second minimum fetch interval and in-app defaults from an XML resource.
 * fetchRemoteConfig fetches and activates fresh values, then reports success through a callback.
 * Each getter reads whatever values are active when it is called. Every getter reads one key as a
 * JSON string: list getters fall back to an empty list and model getters to null when the value is
 * blank, is JSON null or fails to parse, so parse errors never reach callers.
 */
package app.di.remote;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import melbenex.recoveryfilez.data.model.AdPlaceModel;
import melbenex.recoveryfilez.data.model.AppConfigModel;
import melbenex.recoveryfilez.data.model.AppOpenAdConfigModel;
import melbenex.recoveryfilez.data.model.BannerAdConfigModel;
import melbenex.recoveryfilez.data.model.IapConfigModel;
import melbenex.recoveryfilez.data.model.InterstitialAdConfigModel;
import melbenex.recoveryfilez.data.model.MonetConfigModel;
import melbenex.recoveryfilez.data.model.NativeAdConfigModel;
import melbenex.recoveryfilez.data.model.PreventAdClickConfigModel;
import melbenex.recoveryfilez.data.model.RequestConsentConfigModel;
import melbenex.recoveryfilez.data.model.RewardedAdConfigModel;
import melbenex.recoveryfilez.data.model.RewardedInterstitialAdConfigModel;
import melbenex.recoveryfilez.data.model.SplashScreenConfigModel;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import remoteconfig.RemoteConfigKey;

import melbenex.recoverdeletedphotosvideo.irecovery.R;

import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigKt;

/**
 * The only state is the injected Moshi and the lazy config holder. Nothing parsed is cached, so
 * every getter call re-reads and re-parses its key and can return a different result after a later
 * fetch.
 */
public final class RemoteConfigRepository {
    public static final Companion companion = new Companion(null);
    /**
     * Used by every getter to build the adapter for the JSON string stored under its key.
     */
    private final Moshi moshi;
    /**
     * A kotlin.Lazy whose value is the configured FirebaseRemoteConfig. It is read only through
     * getRemoteConfig, so the settings and defaults are applied once, on first access.
     */
    private final Lazy remoteConfig;

    /**
     * The DI graph supplies Moshi. No Firebase work happens during construction, because the
     * config is only built on the first getter or fetch call.
     */
    @Inject
    public RemoteConfigRepository(Moshi moshi) {
        this.moshi = moshi;
        // Kotlin's lazy with no mode argument is synchronized, so if several threads reach a
        // getter first at the same time, only one of them runs the setup below.
        this.remoteConfig = LazyKt.lazy(() -> {
            return RemoteConfigRepository.remoteConfig_delegate$lambda$0();
        });
    }

    /**
     * Builds the shared config: settings first, then defaults. setConfigSettingsAsync and
     * setDefaultsAsync both return Tasks that are not waited on here, so the instance is returned
     * while they are still being applied.
     */
    private static final FirebaseRemoteConfig remoteConfig_delegate$lambda$0() {
        // remoteConfigSettings runs configureSettings on a fresh builder and returns the built
        // settings object.
        FirebaseRemoteConfigSettings settings = RemoteConfigKt.remoteConfigSettings(given0 -> configureSettings((FirebaseRemoteConfigSettings.Builder) given0));
        // Takes the Remote Config singleton of the default Firebase app, so that app must already
        // be initialized when the first getter or fetch runs.
        FirebaseRemoteConfig config = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        config.setConfigSettingsAsync(settings);
        // Keys with no server value are answered from this XML resource once it has loaded.
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        return config;
    }

    /**
     * Stands in for the Kotlin builder lambda, which has no result; that is why it returns
     * Unit.INSTANCE.
     */
    private static final Unit configureSettings(FirebaseRemoteConfigSettings.Builder $this$remoteConfigSettings) {
        // A fetch that takes longer than 30 seconds ends with a failed Task, which
        // fetchRemoteConfig then reports to its callback as false.
        $this$remoteConfigSettings.setFetchTimeoutInSeconds(30L);
        // With a 1-second minimum interval, almost every fetchRemoteConfig call goes to the
        // backend instead of reusing the last fetch. Raising this value makes calls within that
        // window reuse the cached result.
        $this$remoteConfigSettings.setMinimumFetchIntervalInSeconds(1L);
        return Unit.INSTANCE;
    }

    /**
     * Every getter and fetchRemoteConfig go through here, so whichever of them runs first triggers
     * remoteConfig_delegate$lambda$0.
     */
    private final FirebaseRemoteConfig getRemoteConfig() {
        return (FirebaseRemoteConfig) this.remoteConfig.getValue();
    }

    /**
     * Declares no members; its one instance is the static companion field above.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Fetches and activates in one Task. onComplete is a Kotlin (Boolean) -> Unit that receives
     * true when the Task succeeded and false when it failed or timed out. Getters called before
     * the callback still see the previously active values.
     */
    public final void fetchRemoteConfig(final Function1 onComplete) {
        getRemoteConfig().fetchAndActivate().addOnCompleteListener(task1 -> fetchRemoteConfig$lambda$0(onComplete, task1));
    }

    private static final void fetchRemoteConfig$lambda$0(Function1 $onComplete, Task it) {
        // The outcome comes from isSuccessful rather than from the Task's Boolean result, so a
        // fetch that activated nothing new still reports true. The listener is added without an
        // executor, so this runs on the main thread.
        $onComplete.invoke(it.isSuccessful());
    }

    /**
     * Reads AdsDisabledByCountryKey as a JSON array of strings. For example, ["US","IN"] gives a
     * two-element list. A blank value, the literal null or malformed JSON each give an empty list
     * instead of throwing.
     */
    public final List<String> getStringList() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.AdsDisabledByCountryKey.INSTANCE;
        try {
            String json = config.getString(key.getKey());
            // Whitespace-only values count as blank, so "  " skips parsing and ends at the empty
            // list below.
            if ((!StringsKt.isBlank(json) ? json : null) != null) {
                // A List<String> adapter, so an element that cannot be read as a string, such as
                // an object, makes fromJson throw; the catch below handles that.
                JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
                // fromJson returns null for the JSON literal null, which the check below turns
                // into the empty list.
                List listFromJson = (List) adapter.fromJson(json);
                if (listFromJson != null) {
                    return listFromJson;
                }
            }
        } catch (Exception e) {
        }
        // Reached when the value is blank, parsed to null, or when any Exception was caught while
        // reading or parsing.
        return CollectionsKt.emptyList();
    }

    /**
     * Reads AppConfigKey and parses it into an AppConfigModel. Returns null when the value is
     * blank, is JSON null, or fails to parse.
     */
    public final AppConfigModel getAppConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.AppConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(AppConfigModel.class);
        String strOrNull = null;
        Object value = null;
        // The chain picks a Remote Config getter by the requested class: String, int, boolean,
        // float, double and long each use their matching typed getter. AppConfigModel matches none
        // of these, so the value goes through the JSON branch at the end.
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                // The raw string for the key. It comes from the last activated server value, or
                // from the XML defaults when the server has none.
                String json = config.getString(key.getKey());
                // strOrNull stays null for a blank string, so whitespace-only values skip parsing
                // and the method ends with null.
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    // Moshi's adapter for the model class decides how fields are mapped. Any
                    // exception it throws on malformed JSON is caught below and leaves value as
                    // null.
                    value = moshi.adapter(AppConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        // instanceof is false for null, so this one check covers the blank, JSON-null and
        // exception paths above.
        if (value instanceof AppConfigModel) {
            return (AppConfigModel) value;
        }
        return null;
    }

    /**
     * Runs the same read-and-parse steps as getAppConfig, but on AppOpenAdConfigKey. Callers need
     * their own fallback for a null result.
     */
    public final AppOpenAdConfigModel getAppOpenAdConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.AppOpenAdConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(AppOpenAdConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    // A successful parse yields an AppOpenAdConfigModel; a JSON null yields null,
                    // which the instanceof test then rejects.
                    value = moshi.adapter(AppOpenAdConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        if (value instanceof AppOpenAdConfigModel) {
            return (AppOpenAdConfigModel) value;
        }
        return null;
    }

    /**
     * Parses AppOpenAdPlacesKey as a JSON array of AdPlaceModel objects; an array of two objects
     * gives two entries. Returns an empty list for blank, null or malformed input.
     */
    public final List<AdPlaceModel> getAdPlacesPrimary() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.AppOpenAdPlacesKey.INSTANCE;
        try {
            String json = config.getString(key.getKey());
            if ((!StringsKt.isBlank(json) ? json : null) != null) {
                // Each array element is decoded by AdPlaceModel's adapter. One element that fails
                // makes the whole call end in the catch, so the result is the empty list, not a
                // partial list.
                JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, AdPlaceModel.class));
                List listFromJson = (List) adapter.fromJson(json);
                if (listFromJson != null) {
                    return listFromJson;
                }
            }
        } catch (Exception e) {
        }
        // The empty list is returned instead of null, so callers can iterate the result without a
        // null check.
        return CollectionsKt.emptyList();
    }

    /**
     * Reads BannerAdConfigKey and returns the parsed BannerAdConfigModel, or null when nothing
     * usable is stored.
     */
    public final BannerAdConfigModel getBannerAdConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.BannerAdConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(BannerAdConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    // Parsing happens only when the string is not blank; a thrown parse error is
                    // caught and the method falls through to null.
                    value = moshi.adapter(BannerAdConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        if (value instanceof BannerAdConfigModel) {
            return (BannerAdConfigModel) value;
        }
        return null;
    }

    /**
     * Reads BannerNativeAdPlacesKey the same way getAdPlacesPrimary reads its key: the same list
     * parsing and the same empty-list fallback.
     */
    public final List<AdPlaceModel> getAdPlacesSecondary() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.BannerNativeAdPlacesKey.INSTANCE;
        try {
            String json = config.getString(key.getKey());
            if ((!StringsKt.isBlank(json) ? json : null) != null) {
                JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, AdPlaceModel.class));
                List listFromJson = (List) adapter.fromJson(json);
                if (listFromJson != null) {
                    return listFromJson;
                }
            }
        } catch (Exception e) {
        }
        // An empty list here is indistinguishable from a key that holds an empty JSON array, [].
        return CollectionsKt.emptyList();
    }

    /**
     * Reads IapConfigKey into an IapConfigModel. Null means the stored JSON was blank, null or
     * unparseable.
     */
    public final IapConfigModel getIapConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.IapConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(IapConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    value = moshi.adapter(IapConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        // Null also covers a JSON value that Moshi decoded without error but that did not produce
        // an IapConfigModel.
        if (value instanceof IapConfigModel) {
            return (IapConfigModel) value;
        }
        return null;
    }

    /**
     * Reads InterstitialAdConfigKey into an InterstitialAdConfigModel, with the same null fallback
     * as the other model getters.
     */
    public final InterstitialAdConfigModel getInterstitialAdConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.InterstitialAdConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(InterstitialAdConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    // The adapter is looked up on every call, because the repository keeps no
                    // parsed or adapter state of its own.
                    value = moshi.adapter(InterstitialAdConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        if (value instanceof InterstitialAdConfigModel) {
            return (InterstitialAdConfigModel) value;
        }
        return null;
    }

    /**
     * Reads MonetConfigKey into a MonetConfigModel, or returns null when the value is blank or
     * cannot be parsed.
     */
    public final MonetConfigModel getMonetConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.MonetConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(MonetConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    value = moshi.adapter(MonetConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        if (value instanceof MonetConfigModel) {
            return (MonetConfigModel) value;
        }
        return null;
    }

    /**
     * Reads NativeAdConfigKey into a NativeAdConfigModel. A later fetchRemoteConfig can change
     * what a second call returns.
     */
    public final NativeAdConfigModel getNativeAdConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.NativeAdConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(NativeAdConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    value = moshi.adapter(NativeAdConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        if (value instanceof NativeAdConfigModel) {
            return (NativeAdConfigModel) value;
        }
        return null;
    }

    /**
     * Reads PreventAdClickConfigKey into a PreventAdClickConfigModel, or returns null if nothing
     * usable is stored.
     */
    public final PreventAdClickConfigModel getPreventAdClickConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.PreventAdClickConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(PreventAdClickConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    value = moshi.adapter(PreventAdClickConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        if (value instanceof PreventAdClickConfigModel) {
            return (PreventAdClickConfigModel) value;
        }
        return null;
    }

    /**
     * Reads RequestConsentConfigKey into a RequestConsentConfigModel. Before any fetch has
     * activated, the value comes from the XML defaults.
     */
    public final RequestConsentConfigModel getRequestConsentConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.RequestConsentConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(RequestConsentConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    value = moshi.adapter(RequestConsentConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        if (value instanceof RequestConsentConfigModel) {
            return (RequestConsentConfigModel) value;
        }
        return null;
    }

    /**
     * Reads RewardedAdConfigKey into a RewardedAdConfigModel, returning null on blank, JSON-null
     * or malformed input.
     */
    public final RewardedAdConfigModel getRewardedAdConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.RewardedAdConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(RewardedAdConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    value = moshi.adapter(RewardedAdConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        if (value instanceof RewardedAdConfigModel) {
            return (RewardedAdConfigModel) value;
        }
        return null;
    }

    /**
     * Reads RewardedInterstitialAdConfigKey into a RewardedInterstitialAdConfigModel, with the
     * shared null fallback.
     */
    public final RewardedInterstitialAdConfigModel getRewardedInterstitialAdConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.RewardedInterstitialAdConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(RewardedInterstitialAdConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    value = moshi.adapter(RewardedInterstitialAdConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        if (value instanceof RewardedInterstitialAdConfigModel) {
            return (RewardedInterstitialAdConfigModel) value;
        }
        return null;
    }

    /**
     * Reads RewardedInterInterAdPlacesKey as a list of AdPlaceModel, with the same empty-list
     * fallback as the other two place getters.
     */
    public final List<AdPlaceModel> getAdPlacesTertiary() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.RewardedInterInterAdPlacesKey.INSTANCE;
        try {
            String json = config.getString(key.getKey());
            if ((!StringsKt.isBlank(json) ? json : null) != null) {
                JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, AdPlaceModel.class));
                List listFromJson = (List) adapter.fromJson(json);
                if (listFromJson != null) {
                    // Reached only when the whole array parsed; the list comes straight from the
                    // Moshi adapter.
                    return listFromJson;
                }
            }
        } catch (Exception e) {
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Reads SplashScreenConfigKey into a SplashScreenConfigModel. As with every getter here, the
     * result reflects whatever config is active at the moment of the call.
     */
    public final SplashScreenConfigModel getSplashScreenConfig() {
        FirebaseRemoteConfig config = getRemoteConfig();
        Moshi moshi = this.moshi;
        RemoteConfigKey key = RemoteConfigKey.SplashScreenConfigKey.INSTANCE;
        KClass kClass = Reflection.getOrCreateKotlinClass(SplashScreenConfigModel.class);
        String strOrNull = null;
        Object value = null;
        if (kClass.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = config.getString(key.getKey());
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            value = Integer.valueOf((int) config.getLong(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            value = Boolean.valueOf(config.getBoolean(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            value = Float.valueOf((float) config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Double.TYPE))) {
            value = Double.valueOf(config.getDouble(key.getKey()));
        } else if (kClass.equals(Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            value = Long.valueOf(config.getLong(key.getKey()));
        } else {
            try {
                String json = config.getString(key.getKey());
                if (!StringsKt.isBlank(json)) {
                    strOrNull = json;
                }
                if (strOrNull != null) {
                    // A blank value never reaches the parser, so whitespace-only strings do not
                    // raise parse errors.
                    value = moshi.adapter(SplashScreenConfigModel.class).fromJson(json);
                }
            } catch (Exception e) {
            }
        }
        // The cast cannot fail here, because the instanceof test has already checked the type.
        if (value instanceof SplashScreenConfigModel) {
            return (SplashScreenConfigModel) value;
        }
        // Null is the only signal of a missing or bad value; no exception or reason is passed to
        // the caller.
        return null;
    }
}
