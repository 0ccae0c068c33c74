/*
 * Keeps a fully qualified class name in a mutable public static string.
 */
package melbenex.app.recoveryfilez.features.main.main;

public final class MainViewModelNameHolder {
  public static String className = "melbenex.app.recoveryfilez.features.main.main.MainHostViewModel";
}
