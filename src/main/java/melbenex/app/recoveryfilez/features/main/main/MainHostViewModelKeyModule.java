package melbenex.app.recoveryfilez.features.main.main;

/**
 * The key-set entry of MainHostViewModel under the name the graph's view-model key map uses; the
 * module the activity-retained component lists is MainViewModelKeyModule.
 */
public final class MainHostViewModelKeyModule {
  private MainHostViewModelKeyModule() {
  }

  public static boolean provide() {
    return MainViewModelKeyModule.provide();
  }
}
