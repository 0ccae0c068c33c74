/*
 * Stores the view model's name as a static string, so other code can read it without referencing
 * the class itself.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail;

/**
 * Contains a static reference to the {@link Class#getName()} for the {@link RecoveryAlbumDetailViewModel}.
 */
public final class RecoveryAlbumDetailViewModelNameHolder {
  public static String className = "melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModel";
}
