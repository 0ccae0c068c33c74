/*
 * Two data-free events for the storage analysis screen, each a singleton reached through INSTANCE.
 * The private base constructor and the marker constructor are the only ways to build one, so
 * events are compared by identity or with instanceof.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage;

import action.RestoredActionMarker;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AnalyzeStorageEvent implements RestoredActionMarker {
    public AnalyzeStorageEvent(DefaultConstructorMarker marker) {
        this();
    }

    private AnalyzeStorageEvent() {
    }
    public final static class AnalyzeStorageEventAlpha extends AnalyzeStorageEvent {
        public static final AnalyzeStorageEvent.AnalyzeStorageEventAlpha INSTANCE = new AnalyzeStorageEvent.AnalyzeStorageEventAlpha();

        private AnalyzeStorageEventAlpha() {
        }
    }

    public static final class AnalyzeStorageEventBeta extends AnalyzeStorageEvent {
        public static final AnalyzeStorageEvent.AnalyzeStorageEventBeta INSTANCE = new AnalyzeStorageEvent.AnalyzeStorageEventBeta();

        private AnalyzeStorageEventBeta() {
        }
    }
}
