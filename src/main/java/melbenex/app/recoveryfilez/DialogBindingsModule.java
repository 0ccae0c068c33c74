/*
 * Empty abstract class without members or annotations. It supplies no bindings.
 */
package melbenex.app.recoveryfilez;

public abstract class DialogBindingsModule {

}
