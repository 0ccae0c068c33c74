/*
 * Static field setters that the injection code uses to place dependencies into the more-action
 * bottom dialog fragment.
 */
package melbenex.app.recoveryfilez.dialog;

import dagger.MembersInjector;

import melbenex.recoveryfilez.AnalyticsLogger;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class FileMoreActionDialogMembersInjector implements MembersInjector<FileMoreActionBottomDialogFragment> {
  // Writes the field directly, so the fragment's field must be visible in this package.
  public static void injectAnalyticsManager(FileMoreActionBottomDialogFragment instance,
      AnalyticsLogger analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
