package melbenex.app.recoveryfilez.features.main.analyticsstorage;

/** The graph's name for the key-set entry of AnalyzeStorageViewModel (AnalyzeStorageKeySetModule provides it). */
public final class AnalyzeStorageViewModelKeyModule {
  private AnalyzeStorageViewModelKeyModule() {
  }

  public static boolean provide() {
    return AnalyzeStorageKeySetModule.provide();
  }
}
