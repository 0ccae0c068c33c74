package restoredhost;

/** The graph's name for the key-set entry of RestoredHostViewModel (RestoredHostViewModelKeyProvider provides it). */
public final class RestoredHostViewModelKeyModule {
  private RestoredHostViewModelKeyModule() {
  }

  public static boolean provide() {
    return restored.di.RestoredHostViewModelKeyProvider.provide();
  }
}
