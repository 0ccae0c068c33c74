package app.hilt.recoverydetail;

/**
 * Holder for the view model class name.
 */
public final class ViewModelClassNameHolder {
  /**
   * Fully qualified name of RecoveryDetailViewModel; update it if that class is renamed or moved.
   */
  public static String viewModelClassName = "melbenex.app.recoveryfilez.features.main.recovery.detai.RecoveryDetailViewModel"
      ;
}
