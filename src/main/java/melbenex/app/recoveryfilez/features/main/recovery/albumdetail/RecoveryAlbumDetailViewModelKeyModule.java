package melbenex.app.recoveryfilez.features.main.recovery.albumdetail;

/** Entry of RecoveryAlbumDetailViewModel in Hilt's view-model key set. */
public final class RecoveryAlbumDetailViewModelKeyModule {
  private RecoveryAlbumDetailViewModelKeyModule() {
  }

  public static boolean provide() {
    return RecoveryAlbumDetailViewModelKeyProvider.provide();
  }
}
