package melbenex.app.recoveryfilez.features.main.analyticsstorage;

public final class AnalyzeStorageViewModelBindsKey {
  /** Fully qualified name of AnalyzeStorageViewModel, its key in Hilt's view-model map. */
  public static String className = "melbenex.app.recoveryfilez.features.main.analyticsstorage.AnalyzeStorageViewModel";
}
