/*
 * Holds the same class name string as MainHostViewModelKey: the key of MainHostViewModel in Hilt's view-model map.
 */
package melbenex.app.recoveryfilez.features.main.main;

public final class MainHostViewModelBindsKey {
  public static String className = "melbenex.app.recoveryfilez.features.main.main.MainHostViewModel";
}
