/*
 * Empty abstract class with no members or annotations. It supplies no bindings.
 */
package melbenex.app.recoveryfilez;

public abstract class MainBindingsModule {

}
