package melbenex.app.recoveryfilez.features.main.recovery.albumdetail;

public final class RecoveryAlbumDetailViewModelKey {
  /** Fully qualified name of RecoveryAlbumDetailViewModel, its key in Hilt's view-model map. */
  public static String className = "melbenex.app.recoveryfilez.features.main.recovery.albumdetail.RecoveryAlbumDetailViewModel";
}
