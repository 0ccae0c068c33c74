/*
 * Holds the same class name string as MainViewModelNameHolder, and it is also mutable.
 */
package melbenex.app.recoveryfilez.features.main.main;

public final class MainViewModelNameHolderCopy {
  public static String className = "melbenex.app.recoveryfilez.features.main.main.MainHostViewModel";
}
