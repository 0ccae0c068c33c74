package restoredhost;

public final class RestoredHostViewModelBindsKey {
  /** Fully qualified name of RestoredHostViewModel, its key in Hilt's view-model map. */
  public static String className = restored.di.RestoredHostViewModelNames.className;
}
