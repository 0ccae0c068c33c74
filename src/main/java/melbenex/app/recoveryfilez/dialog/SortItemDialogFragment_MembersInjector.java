/*
 * Offers a static helper that stores an AnalyticsLogger straight into a SortItemDialogFragment's
 * analyticsManager field, with no checks.
 */
package melbenex.app.recoveryfilez.dialog;

import dagger.MembersInjector;

import melbenex.recoveryfilez.AnalyticsLogger;

public abstract class SortItemDialogFragment_MembersInjector implements MembersInjector<SortItemDialogFragment> {
  public static void injectAnalyticsManager(SortItemDialogFragment instance,
      AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
