/*
 * Holds RestoredPagerViewModel's fully qualified class name as a plain string.
 */
package melbenex.app.recoveryfilez.features.main.restored.list;

public final class RestoredPagerViewModelNames {
  public static String className = "melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModel";
}
