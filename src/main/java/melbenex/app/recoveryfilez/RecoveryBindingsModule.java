/*
 * Empty abstract class without members or annotations. It contributes no bindings.
 */
package melbenex.app.recoveryfilez;

public abstract class RecoveryBindingsModule {

}
