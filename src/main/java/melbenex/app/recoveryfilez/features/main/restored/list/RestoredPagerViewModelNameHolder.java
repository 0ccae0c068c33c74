/*
 * Holds RestoredPagerViewModel's fully qualified name as a string, for lookups by name.
 */
package melbenex.app.recoveryfilez.features.main.restored.list;

public final class RestoredPagerViewModelNameHolder {
  public static String className = "melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModel";
}
