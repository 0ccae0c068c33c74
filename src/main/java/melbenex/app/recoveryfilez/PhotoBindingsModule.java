/*
 * Empty abstract class without members or annotations. It adds no bindings.
 */
package melbenex.app.recoveryfilez;

public abstract class PhotoBindingsModule {

}
