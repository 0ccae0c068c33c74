/*
 * Static setters that the injection code uses to assign the analytics logger and app preferences
 * to the rating bottom dialog fragment. Each method writes one field, and the two are independent
 * of each other.
 */
package melbenex.app.recoveryfilez.dialog;

import dagger.MembersInjector;

import melbenex.recoveryfilez.AnalyticsLogger;
import melbenex.recoveryfilez.AppPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class RatingAppDialogMembersInjector implements MembersInjector<RatingAppBottomDialogFragment> {
  // Direct field assignment, so the target field must be visible in this package.
  public static void injectAnalyticsManager(RatingAppBottomDialogFragment instance,
      AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  // Same pattern as the analytics setter, applied to the preferences field.
  public static void injectAppPreferences(RatingAppBottomDialogFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
