package restoredhost;

public final class RestoredHostViewModelKey {
  /** Fully qualified name of RestoredHostViewModel, its key in Hilt's view-model key set. */
  public static String className = restored.di.RestoredHostViewModelKeys.className;
}
