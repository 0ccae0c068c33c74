/*
 * Writes the AnalyticsLogger straight into RecoveryHostFragment's analyticsManager field. The
 * field must therefore be reachable from this package, not private.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

import dagger.MembersInjector;
import melbenex.recoveryfilez.AnalyticsLogger;

public abstract class RecoveryHostFragmentMembersInjector implements MembersInjector<RecoveryHostFragment> {
    public static void injectAnalyticsManager(RecoveryHostFragment instance, AnalyticsLogger analyticsLogger) {
        // Plain assignment with no null check; whatever logger Dagger supplies replaces any
        // earlier value.
        instance.analyticsManager = analyticsLogger;
    }
}
