package restoreddetail;

public final class RestoredDetailViewModelBindsKey {
  /**
   * Fully qualified name of RestoredDetailViewModel, the key of Hilt's view-model map; same text
   * as RestoredDetailViewModelKey.
   */
  public static String className = "melbenex.app.recoveryfilez.features.main.restored.detail.RestoredDetailViewModel";
}
