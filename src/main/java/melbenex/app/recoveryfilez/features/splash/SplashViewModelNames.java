package melbenex.app.recoveryfilez.features.splash;

public final class SplashViewModelNames {
  /**
   * Must equal SplashViewModel2's fully qualified name if that class moves or is renamed.
   */
  public static String className = "melbenex.app.recoveryfilez.features.splash.SplashViewModel2";
}
