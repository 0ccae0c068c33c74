/*
 * Sends analytics events to Firebase Analytics, turning each params map into a Firebase parameter
 * bundle. Screen views are reported as the standard screen_view event. The Firebase instance is
 * obtained lazily on the first log call, not at injection time.
 */
package melbenex.recoveryfilez;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsLogger implements AnalyticsLogger {
    /**
     * The Lazy keeps the instance after the first lookup, so later calls reuse it.
     */
    private final Lazy analyticsLazy = LazyKt.lazy(() -> createFirebaseAnalytics());

    @Inject
    public FirebaseAnalyticsLogger() {
    }

    private static final FirebaseAnalytics createFirebaseAnalytics() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }

    private final FirebaseAnalytics getFirebaseAnalytics() {
        return (FirebaseAnalytics) this.analyticsLazy.getValue();
    }

    @Override // melbenex.recoveryfilez.AnalyticsLogger
    public void logEvent(String eventName, Map params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "params");
        FirebaseAnalytics firebaseAnalytics = getFirebaseAnalytics();
        ParametersBuilder builder = new ParametersBuilder();
        // Keys and values are cast to String, so a map holding any other value type throws
        // ClassCastException. An empty map sends the event with an empty bundle.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.param((String) entry.getKey(), (String) entry.getValue());
        }
        firebaseAnalytics.logEvent(eventName, builder.getBundle());
    }

    @Override // melbenex.recoveryfilez.AnalyticsLogger
    public void logScreenView(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        FirebaseAnalytics firebaseAnalytics = getFirebaseAnalytics();
        ParametersBuilder builder = new ParametersBuilder();
        builder.param("screen_name", screenName);
        // The screen name fills both screen_name and screen_class.
        builder.param("screen_class", screenName);
        firebaseAnalytics.logEvent("screen_view", builder.getBundle());
    }
}
