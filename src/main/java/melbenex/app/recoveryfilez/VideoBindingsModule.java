/*
 * Empty abstract class with no members or annotations. It adds no bindings.
 */
package melbenex.app.recoveryfilez;

public abstract class VideoBindingsModule {

}
