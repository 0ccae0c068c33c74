/*
 * Holds the same class name string as AnalyzeStorageViewModelKey, kept separately.
 */
package melbenex.app.recoveryfilez.features.main.analyticsstorage;

public final class AnalyzeStorageViewModelKeyCopy {
  public static String className = "melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageViewModel";
}
