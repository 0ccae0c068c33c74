package melbenex.recoveryfilez;

import com.google.firebase.analytics.FirebaseAnalytics;

import fa.Lazy;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ra.Intrinsics;

public final class FirebaseAnalyticsLogger implements AnalyticsLogger {
    /**
     * FirebaseAnalytics is created on the first log call, not at injection.
     */
    private final Lazy analyticsLazy = kotlin.a_2.b(() -> createFirebaseAnalytics());

    @Inject
    public FirebaseAnalyticsLogger() {
    }

    private static final FirebaseAnalytics createFirebaseAnalytics() {
        return b7.a_2.a(t7.a_2.a);
    }

    private final FirebaseAnalytics getFirebaseAnalytics() {
        return (FirebaseAnalytics) this.analyticsLazy.getValue();
    }

    @Override // melbenex.recoveryfilez.AnalyticsLogger
    public void logEvent(String eventName, Map params) {
        Intrinsics.f(eventName, "eventName");
        Intrinsics.f(params, "params");
        FirebaseAnalytics firebaseAnalytics = getFirebaseAnalytics();
        b7.b_2 builder = new b7.b_2();
        // Every key and value is cast to String. A non-String value throws ClassCastException
        // before anything is logged.
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.b((String) entry.getKey(), (String) entry.getValue());
        }
        firebaseAnalytics.logEvent(eventName, builder.a());
    }

    @Override // melbenex.recoveryfilez.AnalyticsLogger
    public void logScreenView(String screenName) {
        Intrinsics.f(screenName, "screenName");
        FirebaseAnalytics firebaseAnalytics = getFirebaseAnalytics();
        b7.b_2 builder = new b7.b_2();
        // The same name is sent as both screen_name and screen_class.
        builder.b("screen_name", screenName);
        builder.b("screen_class", screenName);
        firebaseAnalytics.logEvent("screen_view", builder.a());
    }
}
