package restoreddetail;

public final class RestoredDetailViewModelKey {
  /**
   * Fully qualified name of RestoredDetailViewModel, the key of Hilt's view-model key set; same
   * text as RestoredDetailViewModelBindsKey.
   */
  public static String className = "melbenex.app.recoveryfilez.features.main.restored.detail.RestoredDetailViewModel";
}
