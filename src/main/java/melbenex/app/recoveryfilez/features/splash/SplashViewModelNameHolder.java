/*
 * Holds SplashViewModel2's fully qualified name as a string, for lookups by name.
 */
package melbenex.app.recoveryfilez.features.splash;

public final class SplashViewModelNameHolder {
  public static String className = "melbenex.app.recoveryfilez.features.splash.SplashViewModel2";
}
