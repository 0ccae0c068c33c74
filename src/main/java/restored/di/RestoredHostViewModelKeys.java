/*
 * Keeps RestoredHostViewModel's full class name in a static, non-final string.
 */
package restored.di;

public final class RestoredHostViewModelKeys {

    public static String className = "melbenex.app.recoveryfilez.features.main.restored.RestoredHostViewModel";
}
