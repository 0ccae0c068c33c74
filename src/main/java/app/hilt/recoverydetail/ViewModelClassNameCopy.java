/*
 * Holds the fully qualified RecoveryDetailViewModel class name in a mutable static string.
 */
package app.hilt.recoverydetail;

public final class ViewModelClassNameCopy {
  public static String viewModelClassName = "melbenex.app.recoveryfilez.features.main.recovery.detai.RecoveryDetailViewModel"
      ;
}
