package restoreddetail;

/** Adds RestoredDetailViewModel to Hilt's view-model key set (the activity-retained component's module; RestoredDetailViewModelKeyModule provides the entry). */
public final class RecoveryActivityRetainedAux {
  private RecoveryActivityRetainedAux() {
  }

  public static boolean provide() {
    return RestoredDetailViewModelKeyModule.provide();
  }
}
