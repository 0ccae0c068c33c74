/*
 * Offers a static helper that stores an AnalyticsLogger straight into a FilterItemDialogFragment's
 * analyticsManager field, with no checks.
 */
package melbenex.app.recoveryfilez.dialog;

import dagger.MembersInjector;

import melbenex.recoveryfilez.AnalyticsLogger;

public abstract class FilterItemDialogFragment_MembersInjector implements MembersInjector<FilterItemDialogFragment> {
  public static void injectAnalyticsManager(FilterItemDialogFragment instance,
      AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
