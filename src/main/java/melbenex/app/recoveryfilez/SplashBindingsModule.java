/*
 * Empty abstract class with no members or annotations. It contributes no bindings.
 */
package melbenex.app.recoveryfilez;

public abstract class SplashBindingsModule {
}
