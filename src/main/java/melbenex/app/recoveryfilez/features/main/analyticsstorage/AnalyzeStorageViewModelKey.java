/*
 * Holds the view model's full class name in a non-final static string.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage;

public final class AnalyzeStorageViewModelKey {
  public static String className = "melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageViewModel";
}
