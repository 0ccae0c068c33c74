package melbenex.app.recoveryfilez.features.main.restored.list;

/** The graph's name for the key-set entry of RestoredPagerViewModel (RestoredPagerViewModelKeysModule provides it). */
public final class RestoredPagerViewModelKeyModule {
  private RestoredPagerViewModelKeyModule() {
  }

  public static boolean provide() {
    return RestoredPagerViewModelKeysModule.provide();
  }
}
