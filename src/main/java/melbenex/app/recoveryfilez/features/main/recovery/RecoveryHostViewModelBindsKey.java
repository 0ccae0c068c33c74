package melbenex.app.recoveryfilez.features.main.recovery;

public final class RecoveryHostViewModelBindsKey {
  /** Fully qualified name of RecoveryHostViewModel, its key in Hilt's view-model map. */
  public static String className = "melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModel";
}
