package injection;

public final class StorageSharedViewModelKey {
  /**
   * Fully qualified name of StorageSharedViewModel, the key of Hilt's view-model key set; same
   * text as StorageSharedViewModelBindsKey.
   */
  public static String className = "melbenex.app.recoveryfilez.features.main.StorageSharedViewModel";
}
