package melbenex.recoveryfilez;

import java.util.Map;

public interface AnalyticsLogger {
    void logEvent(String eventName, Map params);

    /** An event without parameters (Kotlin callers use this for the params default). */
    default void logEvent(String eventName) {
        logEvent(eventName, kotlin.collections.MapsKt.emptyMap());
    }

    void logScreenView(String screenName);

    abstract class DefaultImpls {
        // Fills in an empty params map when bit 2 of the mask is set.
        public static void logEvent$default(AnalyticsLogger logger, String eventName, Map params, int mask, Object handler) {
            // Any non-null handler throws here, so on that path nothing is logged; callers must
            // pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logEvent");
            }
            logger.logEvent(eventName, (mask & 2) != 0 ? kotlin.collections.MapsKt.emptyMap() : params);
        }
    }
}
