package melbenex.app.recoveryfilez.features.main.restored.list;

public final class RestoredPagerViewModelKey {
  /** Fully qualified name of RestoredPagerViewModel, its key in Hilt's view-model key set (the graph's name). */
  public static String className = RestoredPagerViewModelNames.className;
}
