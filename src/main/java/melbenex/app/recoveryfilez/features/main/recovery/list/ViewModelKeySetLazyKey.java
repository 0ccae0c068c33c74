/*
 * Holds the same view model class name string for the key-set module.
 */
package melbenex.app.recoveryfilez.features.main.recovery.list;

public final class ViewModelKeySetLazyKey {
    public static String className= "melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryListViewModel";
}
