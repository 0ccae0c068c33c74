/*
 * Holds MainSharedViewModel's fully qualified name, the same value as MainSharedViewModelKey.
 */
package injection;

public final class MainSharedViewModelBindsKey {
  public static String className = "melbenex.app.recoveryfilez.features.main.MainSharedViewModel";
}
