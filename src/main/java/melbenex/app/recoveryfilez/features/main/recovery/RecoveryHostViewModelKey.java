/*
 * Holds RecoveryHostViewModel's fully qualified class name as a plain static string.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

public final class RecoveryHostViewModelKey {
  public static String className = "melbenex.app.recoveryfilez.features.main.recovery.RecoveryHostViewModel";
}
