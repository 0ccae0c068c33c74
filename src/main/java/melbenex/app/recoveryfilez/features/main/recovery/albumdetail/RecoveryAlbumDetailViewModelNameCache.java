/*
 * Holds the same qualified name as RecoveryAlbumDetailViewModelNameHolder, in its own static
 * field.
 */
package melbenex.app.recoveryfilez.features.main.recovery.albumdetail;

public final class RecoveryAlbumDetailViewModelNameCache {
  /**
   * The fully qualified name of {@link RecoveryAlbumDetailViewModel}.
   */
  public static String className = "melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModel";
}
