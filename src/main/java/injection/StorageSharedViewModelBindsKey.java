package injection;

public final class StorageSharedViewModelBindsKey {
  /**
   * Fully qualified name of StorageSharedViewModel, the key of Hilt's view-model map; same text as
   * StorageSharedViewModelKey.
   */
  public static String className = "melbenex.app.recoveryfilez.features.main.StorageSharedViewModel";
}
