package melbenex.app.recoveryfilez.features.splash;

public final class SplashViewModelNames {
  /**
   * Must equal m's fully qualified name if that class moves or is renamed.
   */
  public static String className = "melbenex.app.recoveryfilez.features.splash.m";
}
