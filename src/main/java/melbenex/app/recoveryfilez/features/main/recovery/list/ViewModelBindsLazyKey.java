/*
 * Holds the fully qualified view model class name as a string.
 */
package melbenex.app.recoveryfilez.features.main.recovery.list;

public final class ViewModelBindsLazyKey {

    public static String className= "melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryListViewModel";
}
