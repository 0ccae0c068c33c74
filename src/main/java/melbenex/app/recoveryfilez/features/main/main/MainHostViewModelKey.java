/*
 * Fully qualified name of MainHostViewModel, the key of its entry in Hilt's view-model key set.
 */
package melbenex.app.recoveryfilez.features.main.main;

public final class MainHostViewModelKey {
  public static String className = "melbenex.app.recoveryfilez.features.main.main.MainHostViewModel";
}
