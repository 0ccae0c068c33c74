package melbenex.app.recoveryfilez.features.main.restored.list;

public final class RestoredPagerViewModelBindsKey {
  /** Fully qualified name of RestoredPagerViewModel, its key in Hilt's view-model map (the graph's name). */
  public static String className = RestoredPagerViewModelNameHolder.className;
}
